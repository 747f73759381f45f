/*
 * Wraps the locale and analytics providers into the assisted factory of SharingFinishedViewModel,
 * and fetches no dependency here.
 */
package app.core.executing.sharing;

import javax.inject.Provider;

import app.analytics.events.AnalyticsTracker;
import app.locale.LocaleRepository;

import yoga.face.fitness.executing.sharing.SharingFinishedViewModel_AssistedFactory;

/**
 * Builds the assisted factory of SharingFinishedViewModel from the application's providers.
 */
public final class SharingFinishedViewModel_AssistedFactory_Factory {
  private SharingFinishedViewModel_AssistedFactory_Factory() {
  }

  /**
   * Locale comes first, then eventFacade, which is an AnalyticsTracker provider.
   */
  public static SharingFinishedViewModel_AssistedFactory newInstance(Provider<LocaleRepository> localeRepository,
      Provider<AnalyticsTracker> eventFacade) {
    return new SharingFinishedViewModel_AssistedFactory(localeRepository, eventFacade);
  }
}
