/*
 * Creates SharingFinishedViewModel under the ViewModelAssistedFactory contract, pulling a
 * LocaleRepository and an AnalyticsTracker from their providers.
 */
package yoga.face.fitness.executing.sharing;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.analytics.events.AnalyticsTracker;
import app.locale.LocaleRepository;

import javax.inject.Provider;

public final class SharingFinishedViewModel_AssistedFactory implements ViewModelAssistedFactory<SharingFinishedViewModel> {
  private final Provider<LocaleRepository> localeRepository;

  private final Provider<AnalyticsTracker> eventFacade;

  public SharingFinishedViewModel_AssistedFactory(
      Provider<LocaleRepository> localeRepository, Provider<AnalyticsTracker> eventFacade) {
    this.localeRepository = localeRepository;
    this.eventFacade = eventFacade;
  }

  @Override
  @NonNull
  public SharingFinishedViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored. Both providers are queried on every call in constructor
    // argument order, so whether instances are shared depends on their bindings.
    return new SharingFinishedViewModel(localeRepository.get(), eventFacade.get());
  }
}
