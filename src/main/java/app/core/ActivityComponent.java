/*
 * Abstract component type that joins Hilt's activity-retained component with the entry points for
 * building activity components and reaching retained lifecycles.
 */
package app.core;

public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
