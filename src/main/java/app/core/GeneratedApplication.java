package app.core;

import androidx.annotation.CallSuper;

import app.analytics.core.application.BaseApplication;

import yoga.face.fitness.YogaApplication;

public abstract class GeneratedApplication extends BaseApplication implements i.a.c.b {
    /**
     * The supplier builds the component with this application as context; componentManager decides
     * when it runs.
     */
    public final i.a.b.c.d.d componentManager = new i.a.b.c.d.d(new i.a.b.c.d.e_2() {
        @Override
        public Object get() {
            DaggerApplicationComponent.Builder builder = DaggerApplicationComponent.builder();
            builder.applicationContextModule(new i.a.b.c.e.a(GeneratedApplication.this));
            return builder.build();
        }
    });

    public final i.a.b.c.d.d getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so the base class start-up already sees the injected
     * fields; the cast requires a YogaApplication.
     */
    @Override
    @CallSuper
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((YogaApplication) i.a.c.d.a(this));
        super.onCreate();
    }
}
