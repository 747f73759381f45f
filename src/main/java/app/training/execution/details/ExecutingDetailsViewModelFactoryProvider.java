/*
 * Static factory that builds ExecutingDetailsViewModel_AssistedFactory from five Providers: the
 * workout repository, download manager, ExoPlayer factory, video source factory and locale
 * repository. It passes them on in constructor order without resolving any of them here.
 */
package app.training.execution.details;

import javax.inject.Provider;

import app.locale.LocaleRepository;
import app.yoga.model.YogaRepository;
import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;
import app.download.core.DownloadManager;

import yoga.face.fitness.executing.details.ExecutingDetailsViewModel_AssistedFactory;

public final class ExecutingDetailsViewModelFactoryProvider {
    public static ExecutingDetailsViewModel_AssistedFactory createFactory(
            Provider<YogaRepository> yogaRepository,
            Provider<DownloadManager> downloadManager,
            Provider<ExoPlayerFactory> playerFactory,
            Provider<VideoSourceFactory> videoSourceFactory,
            Provider<LocaleRepository> localeRepository) {
        return new ExecutingDetailsViewModel_AssistedFactory(
                yogaRepository,
                downloadManager,
                playerFactory,
                videoSourceFactory,
                localeRepository);
    }
}
