/*
 * Provider whose get() picks what to build from a fixed factory id. Id 0 yields a fresh o9.f on
 * each call. Any other id yields a new SessionController built from the owning component and the
 * singleton module's xiFetcherProvider.
 */
package app.base;

import session.SessionController;

public final class ProviderFactory implements r9.b {
    public final int factoryId;
    public final AppComponentImpl singletonModule;
    public final q9.a_2 component;

    public ProviderFactory(AppComponentImpl singletonModule2, q9.a_2 component2, int factoryId2) {
        factoryId = factoryId2;
        singletonModule = singletonModule2;
        component = component2;
    }

    @Override
    public final Object get() {
        // Id 0 is used by ActivityRetainedComponent, any other id by ServiceComponent.
        int i = factoryId;
        if (i == 0) {
            return new o9.f();
        }
        q9.a_2 owner = this.component;
        // The owner is cast unchecked, so a nonzero id paired with anything but a ServiceComponent
        // throws ClassCastException.
        return new SessionController(((ServiceComponent) owner).factory, (z0.f) singletonModule.xiFetcherProvider.get(), ((ServiceComponent) owner).entries);
    }
}
