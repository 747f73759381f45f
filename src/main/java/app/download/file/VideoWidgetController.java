/*
 * Drives a preview video widget from a download watched through DownloadManager: progress events
 * become LoadingState items and a finished file becomes a prepared ExoPlayer offered as
 * PlayerState. loadVideo keeps one shared Flowable in cachedFlowable so callers reuse it, and once
 * playerReady is set it returns the player directly. createSourceFlowable prepares the player and
 * reports readiness or failure through a listener. loadSourceWithRetry retries at most once,
 * tracked by retryCount, and close releases the player.
 */
package app.download.file;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Function;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;

import org.reactivestreams.Publisher;

import app.player.ExoPlayerFactory;
import app.player.VideoSourceFactory;
import app.state.PreviewState;
import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.DownloadManager;

public final class VideoWidgetController implements Closeable {
    public final DownloadManager videoRepository;
    public final ExoPlayerFactory videoPlayerFactory;
    public final VideoSourceFactory progressiveMediaSourceFactory;
    public final SimpleExoPlayer player;
    /**
     * Set once the player has finished loading a source; from then on loadVideo skips the download
     * entirely.
     */
    public final AtomicBoolean playerReady;
    /**
     * Holds the in-flight shared stream; it is cleared when that stream terminates or before a
     * retry, so the next loadVideo call builds a new one.
     */
    public final AtomicReference<Flowable<PreviewState>> cachedFlowable;
    /**
     * Never reset, so only one retry happens in the whole lifetime of this controller.
     */
    public int retryCount;
    public DownloadEntity video;
    public String imageUrl;

    public VideoWidgetController(DownloadManager videoRepository, ExoPlayerFactory videoPlayerFactory,
            VideoSourceFactory progressiveMediaSourceFactory) {
        this.videoRepository = videoRepository;
        this.videoPlayerFactory = videoPlayerFactory;
        this.progressiveMediaSourceFactory = progressiveMediaSourceFactory;
        this.player = videoPlayerFactory.createPlayer();
        this.playerReady = new AtomicBoolean(false);
        this.cachedFlowable = new AtomicReference<>();
    }

    public final SimpleExoPlayer getPlayer() {
        return player;
    }

    public final Flowable<PreviewState> loadVideo(DownloadEntity video, final String imageUrl) {
        // Stored before any early return because the retry path reads them back to restart the
        // load.
        this.video = video;
        this.imageUrl = imageUrl;
        if (playerReady.get()) {
            return Flowable.<PreviewState>just(new PreviewState.PlayerState(player));
        }
        Flowable<PreviewState> cached = cachedFlowable.get();
        if (cached != null) {
            return cached;
        }
        // Events move to the main thread before flatMap, so the player setup in
        // createSourceFlowable also runs there.
        Flowable flowable = videoRepository.observeEntity(video)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<DownloadEvent, Publisher<? extends PreviewState>>() {
                    @Override
                    public Publisher<? extends PreviewState> apply(DownloadEvent event) {
                        Publisher<? extends PreviewState> result;
                        if (event instanceof DownloadEvent.ResultEvent) {
                            result = loadSourceWithRetry(((DownloadEvent.ResultEvent) event).getResult());
                        } else {
                            // Any other event type throws, ending the stream with an error.
                            if (!(event instanceof DownloadEvent.ProgressEvent)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            result = Flowable.just(new PreviewState.LoadingState(imageUrl,
                                    ((DownloadEvent.ProgressEvent) event).getProgress()));
                        }
                        return result;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Runs on completion, error or cancellation, so a finished stream is never
                        // handed out again.
                        cachedFlowable.set(null);
                    }
                })
                .share();
        // Because the stream is shared, upstream work starts with the first subscriber and stops
        // when the last one cancels, which also triggers doFinally.
        cachedFlowable.set(flowable);
        return flowable;
    }

    public final void play() {
        player.setPlayWhenReady(true);
    }

    public final void pause() {
        player.setPlayWhenReady(false);
    }

    public final Flowable<PreviewState> createSourceFlowable(final File file) {
        Flowable<PreviewState> flowable = Flowable.create(new FlowableOnSubscribe<PreviewState>() {
            @Override
            public void subscribe(final FlowableEmitter<PreviewState> emitter) {
                VideoSourceFactory sourceFactory = progressiveMediaSourceFactory;
                String uriString = Uri.fromFile(file).toString();
                MediaSource mediaSource = sourceFactory.createMediaSource(uriString);
                // Marks that an error was reported, so a later loading-stopped callback cannot
                // emit PlayerState after onError.
                final Ref.BooleanRef finished = new Ref.BooleanRef();
                finished.element = false;
                // Held in an ObjectRef so the listener's own callbacks can remove it.
                final Ref.ObjectRef<Player.EventListener> listener = new Ref.ObjectRef<>();
                listener.element = null;
                listener.element = new Player.EventListener() {
                    @Override
                    public void onIsLoadingChanged(boolean isLoading) {
                        // Loading turning false counts as ready: PlayerState is emitted once and
                        // the listener is detached, but the stream is not completed.
                        if (!isLoading && !finished.element) {
                            playerReady.set(true);
                            emitter.onNext(new PreviewState.PlayerState(getPlayer()));
                            if (listener.element != null) {
                                getPlayer().removeListener(listener.element);
                            }
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        finished.element = true;
                        emitter.onError(new IllegalStateException("A"));
                        if (listener.element != null) {
                            getPlayer().removeListener(listener.element);
                        }
                    }
                };
                getPlayer().addListener(listener.element);
                // Cancelling the subscription detaches the listener so its callbacks stop reaching
                // the emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        getPlayer().removeListener(listener.element);
                    }
                });
                // The source is set only after the listener is attached, so no loading change is
                // missed.
                getPlayer().setMediaSource(mediaSource);
                getPlayer().prepare();
            }
        }, BackpressureStrategy.LATEST);
        return flowable;
    }

    public final Flowable<PreviewState> loadSourceWithRetry(File file) {
        // On the first failure the stored file is deleted and the video is loaded again.
        Flowable<PreviewState> flowable = createSourceFlowable(file).onErrorResumeNext(
                new Function<Throwable, Publisher<? extends PreviewState>>() {
                    @Override
                    public Publisher<? extends PreviewState> apply(Throwable error) {
                        Flowable<PreviewState> result;
                        if (retryCount == 0) {
                            retryCount = retryCount + 1;
                            videoRepository.getStorage().delete(video);
                            // Cleared first so loadVideo builds a new download stream instead of
                            // returning the stream this retry is running inside.
                            cachedFlowable.set(null);
                            result = loadVideo(video, imageUrl);
                        } else {
                            result = Flowable.error(error);
                        }
                        return result;
                    }
                });
        return flowable;
    }

    @Override
    public void close() {
        player.release();
    }
}
