/*
 * Builds ExecutingDetailsViewModel instances for the ViewModelAssistedFactory interface, holding
 * one Provider per dependency and resolving all five only when create runs. Each create call reads
 * every provider again, so what a view model receives depends on the scope of each provider's
 * binding rather than on this factory.
 */
package yoga.face.fitness.executing.details;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.download.core.DownloadManager;

import javax.inject.Provider;

import app.locale.LocaleRepository;
import app.yoga.model.YogaRepository;
import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;

public final class ExecutingDetailsViewModel_AssistedFactory implements
        ViewModelAssistedFactory<ExecutingDetailsViewModel> {

    @Override
    @NonNull
    public ExecutingDetailsViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on; the view model is built from the five provider
        // values alone.
        return new ExecutingDetailsViewModel(
                databaseRepository.get(),
                videoRepository.get(),
                playerFactory.get(),
                mediaSourceFactory.get(),
                localeRepository.get()
        );
    }

    /**
     * Providers are stored rather than instances, so nothing is resolved until a view model is
     * requested.
     */
    private final Provider<YogaRepository> databaseRepository;
    private final Provider<DownloadManager> videoRepository;
    private final Provider<ExoPlayerFactory> playerFactory;
    private final Provider<VideoSourceFactory> mediaSourceFactory;
    private final Provider<LocaleRepository> localeRepository;

    public ExecutingDetailsViewModel_AssistedFactory(
            Provider<YogaRepository> databaseRepository,
            Provider<DownloadManager> videoRepository,
            Provider<ExoPlayerFactory> playerFactory,
            Provider<VideoSourceFactory> mediaSourceFactory,
            Provider<LocaleRepository> localeRepository) {
        this.databaseRepository = databaseRepository;
        this.videoRepository = videoRepository;
        this.playerFactory = playerFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.localeRepository = localeRepository;
    }
}
