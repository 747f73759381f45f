/*
 * Application base class that builds the Dagger application component lazily and injects the
 * YogaApplication before the rest of startup runs. The component manager holds a supplier that
 * builds the component with an ApplicationContextModule wrapping this application.
 * generatedComponent reads the component through that manager, and onCreate casts it to
 * ApplicationInjector to inject this object.
 */
package app.core;

import androidx.annotation.CallSuper;

import app.analytics.core.application.BaseApplication;

import yoga.face.fitness.YogaApplication;

public abstract class GeneratedApplication extends BaseApplication implements dagger.hilt.internal.GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            DaggerApplicationComponent.Builder builder = DaggerApplicationComponent.builder();
            builder.applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(GeneratedApplication.this));
            return builder.build();
        }
    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((YogaApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        // Injection happens before super.onCreate, so the injected fields are already set when
        // BaseApplication's onCreate runs. The cast above requires the running application to be a
        // YogaApplication. Subclasses that override onCreate must call this method.
        super.onCreate();
    }
}
