/*
 * Hands five providers to the assisted factory of ExecutingDetailsViewModel without calling get on
 * any of them: the yoga repository, the download manager, the player and video-source factories,
 * and the locale repository.
 */
package app.core.executing.details;

import javax.inject.Provider;

import app.download.core.DownloadManager;
import app.locale.LocaleRepository;
import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;
import app.yoga.model.YogaRepository;

import yoga.face.fitness.executing.details.ExecutingDetailsViewModel_AssistedFactory;

/**
 * Builds the assisted factory of ExecutingDetailsViewModel from the component's providers.
 */
public final class ExecutingDetailsViewModel_AssistedFactory_Factory {
  private ExecutingDetailsViewModel_AssistedFactory_Factory() {
  }

  /**
   * videoRepository carries the DownloadManager and mediaSourceFactory the VideoSourceFactory; go
   * by these types, not the names.
   */
  public static ExecutingDetailsViewModel_AssistedFactory newInstance(Provider<YogaRepository> databaseRepository,
      Provider<DownloadManager> videoRepository, Provider<ExoPlayerFactory> playerFactory,
      Provider<VideoSourceFactory> mediaSourceFactory, Provider<LocaleRepository> localeRepository) {
    return new ExecutingDetailsViewModel_AssistedFactory(databaseRepository, videoRepository, playerFactory,
        mediaSourceFactory, localeRepository);
  }
}
