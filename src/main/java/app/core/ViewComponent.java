package app.core;

/**
 * Empty and abstract; this view-level type also exposes ApplicationInjector.
 */
public abstract class ViewComponent implements i.a.b.c.d.b.b_2, i.a.b.c.d.g_2.a, dagger.hilt.internal.GeneratedComponent, ApplicationInjector {
}
