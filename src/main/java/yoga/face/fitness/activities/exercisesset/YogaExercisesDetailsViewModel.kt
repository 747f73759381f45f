/*
 * Keeps one yoga entity for a details screen and turns its video download into media states for
 * the UI. The entity is set once through setYogaEntity, and getVideoFlowable needs it first, since
 * it does nothing without one. Download progress becomes a loading state, while a finished file is
 * loaded into the shared player and exposed as a video state. onCleared stops the download
 * subscriptions and then releases the player.
 */
package yoga.face.fitness.activities.exercisesset

import android.net.Uri
import app.locale.LocaleRepository
import app.yoga.model.sharing.BranchLinkFactory
import app.yoga.model.EntityMappersKt
import app.player.ExoPlayerFactory
import app.player.VideoSourceFactory
import app.ui.media.MediaState
import app.billing.BillingRepository
import app.download.core.DownloadEvent
import app.download.core.DownloadManager
import com.google.android.exoplayer2.SimpleExoPlayer as r1
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.util.PayrollLocaleViewModel

class YogaExercisesDetailsViewModel(
        private val s3Repository: DownloadManager,
        private val playerFactory: ExoPlayerFactory,
        private val mediaSourceFactory: VideoSourceFactory,
        private val branchRepository: BranchLinkFactory,
        payrollModule: BillingRepository,
        localeRepository: LocaleRepository,
) : PayrollLocaleViewModel(payrollModule, localeRepository) {

    /**
     * Null means no entity has been set yet, so itemState drops nulls and collectors see only a
     * set entity.
     */
    private val _itemState = MutableStateFlow<YogaEntity?>(null)
    val itemState = _itemState.filter { it != null }
        .map { it!! }

    /**
     * One player serves the whole ViewModel, and each finished download replaces its media source.
     */
    val player: r1 = playerFactory.createPlayer()
    private val disposable = CompositeDisposable()
    private val _videoState = MutableStateFlow<MediaState?>(null)
    val videoState = _videoState.filter { it != null }
        .map { it!! }

    fun getDeepLinkFor(obj: YogaEntity) = branchRepository.createEntityLink(obj)

    // Fetches the item's video file, then plays it or reports the download progress.
    fun getVideoFlowable() {
        // Returns without subscribing when no entity has been set yet.
        val item = _itemState.value ?: return
        disposable += s3Repository.observeEntity(EntityMappersKt.toXiEntity(item))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                when (it) {
                    is DownloadEvent.ResultEvent -> {
                        player.setMediaSource(
                            mediaSourceFactory.createMediaSource(
                                Uri.fromFile(it.result).toString()
                            )
                        )
                        player.prepare()
                        player.setPlayWhenReady(true)
                        MediaState.VideoState(player)
                    }
                    is DownloadEvent.ProgressEvent -> {
                        MediaState.LoadingState(item.imageUrl, it.progress)
                    }
                }
            }
            .subscribe({
                _videoState.value = it
            }, {
                // A failed download shows the image again, so a tap can start it anew.
                _videoState.value = MediaState.ImageState(item.imageUrl)
            })
    }

    override fun onCleared() {
        // Disposing first stops further download events before the player they would touch is
        // released.
        disposable.dispose()
        player.release()
        super.onCleared()
    }

    fun pausePlayer() {
        player.setPlayWhenReady(false)
    }

    fun setYogaEntity(yogaEntity: YogaEntity) {
        // The first entity wins, and later calls leave the current one in place.
        if (_itemState.value == null) {
            _itemState.value = yogaEntity
        }
    }

    /**
     * Gives null before an entity is set, unlike itemState, which waits.
     */
    fun tryGetItem() = _itemState.value
}
