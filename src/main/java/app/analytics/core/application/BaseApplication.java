package app.analytics.core.application;

import android.app.Application;

/**
 * The base of the app's Application: GeneratedApplication builds and injects the component on top
 * of it, YogaApplication starts the services.
 */
public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
