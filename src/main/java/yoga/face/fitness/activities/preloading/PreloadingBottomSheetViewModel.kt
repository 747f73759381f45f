/*
 * Backs a preloading bottom sheet: it loads a yoga entity by id, asks a session manager to
 * download that entity's video, and turns the download events into MediaState values for the UI.
 * Callers set the id with setItemId, may adopt an existing session through newSession, and then
 * call getVideoFlowable once itemState holds an entity. If itemState is still null, that call does
 * nothing. Progress events become loading states that show the entity image, and the finished file
 * is loaded into the single ExoPlayer owned here. onCleared disposes the subscriptions, releases
 * the player and removes the session only when this view model created it.
 */
package yoga.face.fitness.activities.preloading

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.locale.LocaleRepository
import app.player.ExoPlayerFactory
import app.player.VideoSourceFactory
import app.yoga.model.YogaRepository
import app.yoga.model.sharing.BranchLinkFactory
import app.yoga.model.sharing.ShareLinkHelper
import app.yoga.model.EntityMappersKt
import app.preloading.model.SessionToken
import app.preloading.session.SessionManager
import app.ui.media.MediaState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.billing.BillingRepository
import app.download.core.DownloadEvent
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.util.PayrollLocaleViewModel

class PreloadingBottomSheetViewModel(
    private val yogaRepository: YogaRepository,
    private val preloadingSessionFactory: SessionManager,
    private val playerFactory: ExoPlayerFactory,
    private val mediaSourceFactory: VideoSourceFactory,
    private val branchRepository: BranchLinkFactory,
    payrollModule: BillingRepository,
    localeRepository: LocaleRepository,
) : PayrollLocaleViewModel(payrollModule, localeRepository) {

    /**
     * getVideoFlowable reads this token at call time, so newSession must run first for its token
     * to be used in the session lookup.
     */
    private var sessionToken: SessionToken = SessionToken()
    /**
     * Stays true while the session belongs to this view model. newSession clears it because an
     * adopted session is cleaned up by whoever provided it.
     */
    private var shouldTerminateSession = true

    val itemState = MutableStateFlow<YogaEntity?>(null)
    val player = playerFactory.createPlayer()

    private val disposable = CompositeDisposable()
    private val _videoState: MutableStateFlow<MediaState?> = MutableStateFlow(null)
    /**
     * Drops the initial null, so collectors only ever see real media states.
     */
    val videoState = _videoState.filter { it != null }.map { it!! }

    fun getDeepLinkFor(obj: YogaEntity): ShareLinkHelper {
        return branchRepository.createEntityLink(obj)
    }

    fun getVideoFlowable() {
        itemState.value?.let { item ->
            val session = preloadingSessionFactory.getOrCreateSession(
                sessionToken,
                listOf(EntityMappersKt.toXiEntity(item))
            )
            val flowable = session.observeEntity(EntityMappersKt.toXiEntity(item))
                .observeOn(AndroidSchedulers.mainThread())
                .map { event ->
                    val newState = when (event) {
                        is DownloadEvent.ResultEvent -> {
                            // Turns the downloaded file into a file URI string for the media
                            // source factory.
                            val videoSource = Uri.fromFile(event.result).toString()

                            //exoPlayer
                            player.setMediaSource(mediaSourceFactory.createMediaSource(videoSource))
                            player.addListener(PlayerEventListener())
                            player.prepare()
                            player.playWhenReady = true

                            MediaState.VideoState(player)
                        }
                        is DownloadEvent.ProgressEvent -> {
                            MediaState.LoadingState(item.imageUrl, event.progress)
                        }
                    }
                    return@map newState
                }
                .subscribe({ newState: MediaState ->
                    _videoState.value = newState
                }, ErrorIgnorer)

            // The subscription is kept in the composite so onCleared can cancel it. Each call to
            // getVideoFlowable adds one more subscription.
            disposable.plusAssign(flowable)
        }
    }

    fun newSession(uuid: String) {
        sessionToken = SessionToken(uuid)
        shouldTerminateSession = false
    }

    override fun onCleared() {
        if (shouldTerminateSession) {
            // if the session is provided by this BottomSheet VM, we must clean it up
            preloadingSessionFactory.removeSession(sessionToken)

        }
        disposable.dispose()
        player.release()
        super.onCleared()
    }

    fun setItemId(itemId: Long) {
        // Only an empty state triggers a load, so later ids are ignored once an entity is set. A
        // second call made while the first load is still running starts another load.
        if (itemState.value == null) {
            viewModelScope.launch {
                itemState.value = yogaRepository.getYogaEntity(itemId)
            }
        }
    }
}
