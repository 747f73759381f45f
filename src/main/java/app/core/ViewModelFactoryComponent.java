package app.core;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Empty and abstract; it joins the view model factory interfaces into one type.
 */
public abstract class ViewModelFactoryComponent implements i.a.b.b.e_2, HiltViewModelFactory.b, dagger.hilt.internal.GeneratedComponent {
}
