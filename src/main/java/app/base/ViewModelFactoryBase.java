/*
 * Empty abstract base joining HiltViewModelFactory.b with q9.a_2 for ViewModelFactoryImpl.
 */
package app.base;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelFactoryBase implements HiltViewModelFactory.b, q9.a_2 {
}
