/*
 * Retained-scope component that keeps the singleton module and, at construction, builds its
 * lazyBinding from a ProviderFactory with id 0 that points back at this instance.
 */
package app.base;

public final class ActivityRetainedComponent implements l9.a_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f, q9.a_2 {
    public final ActivityRetainedComponent self = this;
    public final AppComponentImpl singletonModule;
    public r9.b lazyBinding;

    public ActivityRetainedComponent(final AppComponentImpl singletonModule) {
        this.singletonModule = singletonModule;
        this.lazyBinding = r9.a_2.a(new ProviderFactory(singletonModule, this, 0));
    }
}
