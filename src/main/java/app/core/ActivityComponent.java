package app.core;

/**
 * Empty and abstract; it gathers the activity-scoped interfaces into one type.
 */
public abstract class ActivityComponent implements i.a.b.b.b, i.a.b.c.d.a.a_2, i.a.b.c.d.b.d, i.a.c.a {
}
