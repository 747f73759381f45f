/*
 * Component type that exposes builders for activity-retained and service components, plus
 * ApplicationInjector for injecting YogaApplication.
 */
package app.core;

public abstract class ViewComponent implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ApplicationInjector {
}
