package yoga.face.fitness.executing.details;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.download.core.DownloadManager;

import k.a.a;

import app.locale.LocaleRepository;
import app.yoga.model.YogaRepository;
import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;

/**
 * Builds ExecutingDetailsViewModel instances from five held dependencies, one per create call.
 */
public final class ExecutingDetailsViewModel_AssistedFactory implements
        ViewModelAssistedFactory<ExecutingDetailsViewModel> {

    @Override
    @NonNull
    public ExecutingDetailsViewModel create(SavedStateHandle handle) {
        // get() is called on each dependency here, at create time rather than in the constructor,
        // so every new ViewModel fetches its own set. The arguments are positional and must stay
        // in the ExecutingDetailsViewModel constructor's parameter order.
        return new ExecutingDetailsViewModel(
                databaseRepository.get(),
                videoRepository.get(),
                playerFactory.get(),
                mediaSourceFactory.get(),
                localeRepository.get()
        );
    }

    private final a<YogaRepository> databaseRepository;
    private final a<DownloadManager> videoRepository;
    private final a<ExoPlayerFactory> playerFactory;
    private final a<VideoSourceFactory> mediaSourceFactory;
    private final a<LocaleRepository> localeRepository;

    public ExecutingDetailsViewModel_AssistedFactory(
            a<YogaRepository> databaseRepository,
            a<DownloadManager> videoRepository,
            a<ExoPlayerFactory> playerFactory,
            a<VideoSourceFactory> mediaSourceFactory,
            a<LocaleRepository> localeRepository) {
        this.databaseRepository = databaseRepository;
        this.videoRepository = videoRepository;
        this.playerFactory = playerFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.localeRepository = localeRepository;
    }
}
