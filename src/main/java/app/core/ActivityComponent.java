package app.core;

/**
 * Empty and abstract; it gathers the activity-scoped interfaces into one type.
 */
public abstract class ActivityComponent implements i.a.b.b.b, dagger.hilt.android.internal.managers.ActivityComponentManager.a_2, i.a.b.c.d.b.d, dagger.hilt.internal.GeneratedComponent {
}
