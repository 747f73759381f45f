package app.base;

/**
 * Activity-retained scope; it uses factory id 0, so its lazy binding yields an o9.f.
 */
public final class ActivityRetainedComponent implements l9.a_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f, dagger.hilt.internal.GeneratedComponent {
    public final ActivityRetainedComponent self = this;
    public final AppComponentImpl singletonModule;
    public javax.inject.Provider lazyBinding;

    public ActivityRetainedComponent(final AppComponentImpl singletonModule) {
        this.singletonModule = singletonModule;
        // The provider is wrapped by dagger.internal.DoubleCheck.provider before it is stored.
        this.lazyBinding = dagger.internal.DoubleCheck.provider(new ProviderFactory(singletonModule, this, 0));
    }
}
