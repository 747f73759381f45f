/*
 * Loads one yoga item by id and turns its download into a preview for the screen: first an image,
 * then image with progress, then a ready player. setItemId must finish loading before
 * getVideoFlowable is called, since the latter reads itemState and does nothing while it is null.
 * Download events are mapped on the main thread, and a result event loads the file into the single
 * player. onCleared stops the download subscriptions and releases that player.
 */
package yoga.face.fitness.executing.details

import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.core.DownloadEvent
import app.download.core.DownloadManager
import app.locale.LocaleRepository
import app.player.ExoPlayerFactory as PlayerFactory
import app.player.VideoSourceFactory
import app.state.PreviewState
import app.yoga.model.YogaRepository
import app.yoga.model.EntityMappersKt
import com.google.android.exoplayer2.SimpleExoPlayer as r1
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import yoga.face.fitness.db.yoga.entities.YogaEntity

class ExecutingDetailsViewModel @ViewModelInject constructor(
    private val databaseRepository: YogaRepository,
    private val videoRepository: DownloadManager,
    private val playerFactory: PlayerFactory,
    private val mediaSourceFactory: VideoSourceFactory,
    private val localeRepository: LocaleRepository
) : ViewModel() {

    /**
     * Holds the download subscriptions so onCleared can end them; each getVideoFlowable call adds
     * another one.
     */
    private val disposable = CompositeDisposable()
    val itemState = MutableStateFlow<YogaEntity?>(null)
    val videoState: Flow<PreviewState>
    /**
     * Starts null, and videoState filters nulls out, so observers see nothing until an item has
     * loaded.
     */
    private val _videoState = MutableStateFlow<PreviewState?>(null)
    val player: r1

    init {
        // One player per view model, reused for every result event and released in onCleared.
        player = playerFactory.createPlayer()
        player.addListener(PlayerEventListener())
        videoState = _videoState.filterNotNull()
    }

    fun setItemId(id: Long) {
        // Once an item is loaded, later ids are ignored; a call made while the first load is still
        // running launches a second load.
        if (itemState.value != null) return

        viewModelScope.launch {
            try {
                // When the repository returns null, neither state is set, so videoState keeps
                // emitting nothing.
                databaseRepository.getYogaEntity(id)?.also { item ->
                    itemState.value = item
                }?.also { item ->
                    _videoState.value = PreviewState.ImageState(item.imageUrl)
                }
            } catch (e: Exception) {
                // the item stays unset when it cannot be loaded
            }
        }
    }

    fun getVideoFlowable() {
        itemState.value?.also { item ->
            disposable.add(
                videoRepository.observeEntity(EntityMappersKt.toXiEntity(item))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map {
                        when (it) {
                            is DownloadEvent.ProgressEvent -> {
                                // A progress event keeps the item image and attaches the reported
                                // progress.
                                PreviewState.LoadingState(
                                    item.imageUrl,
                                    it.progress
                                )
                            }
                            is DownloadEvent.ResultEvent -> {
                                // This runs inside map after observeOn, so the player is touched
                                // on the main thread; a second result event would replace the
                                // media source and prepare again.
                                player.setMediaSource(
                                    mediaSourceFactory.createMediaSource(
                                        Uri.fromFile(it.result).toString()
                                    )
                                )
                                player.prepare()
                                player.setPlayWhenReady(true)

                                PreviewState.PlayerState(player)
                            }
                        }
                    }
                    .subscribe({
                        _videoState.value = it
                    }, {
                        // A failed download shows the image again, so play can start it anew.
                        _videoState.value = PreviewState.ImageState(item.imageUrl)
                    })
            )
        }
    }

    public override fun onCleared() {
        // Subscriptions are disposed before the player is released, so no late result event
        // reaches a released player.
        disposable.dispose()
        player.release()
        super.onCleared()
    }
}
