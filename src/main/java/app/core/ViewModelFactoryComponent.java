/*
 * Hilt ViewModelComponent type that also exposes HiltViewModelFactory's view-model factories entry
 * point.
 */
package app.core;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelFactoryComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
