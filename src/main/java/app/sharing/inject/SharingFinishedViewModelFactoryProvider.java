/*
 * Supplies the assisted factory for the sharing-finished view model, passing it the locale and
 * analytics providers themselves rather than resolved instances. Each get builds a new factory
 * through the static create, which can also be called directly without a provider instance.
 */
package app.sharing.inject;

import app.analytics.events.AnalyticsTracker;

import app.locale.LocaleRepository;

import javax.inject.Provider;

import yoga.face.fitness.executing.sharing.SharingFinishedViewModel_AssistedFactory;

public final class SharingFinishedViewModelFactoryProvider implements Provider<SharingFinishedViewModel_AssistedFactory> {
  private final Provider<LocaleRepository> localeRepositoryProvider;
  private final Provider<AnalyticsTracker> eventFacadeProvider;
  public SharingFinishedViewModelFactoryProvider(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AnalyticsTracker> eventFacadeProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.eventFacadeProvider = eventFacadeProvider;
  }

  @Override
  public SharingFinishedViewModel_AssistedFactory get() {
    return create(localeRepositoryProvider, eventFacadeProvider);
  }

  public static SharingFinishedViewModel_AssistedFactory create(
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AnalyticsTracker> eventFacadeProvider) {
    // The providers are handed over unresolved, so resolving the repository and tracker is left to
    // the factory.
    return new SharingFinishedViewModel_AssistedFactory(localeRepositoryProvider, eventFacadeProvider);
  }
}
