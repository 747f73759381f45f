/*
 * Drives a preloading screen for one session and day. setSession loads the item list once and
 * starts a download session for it, and that session's results update a private flow. A pipeline
 * set up in init combines the items with those results, matches them by entity id into per-item
 * presentation states on the default dispatcher, debounces them by 20 ms and publishes them.
 * Errors and completion are exposed as separate flows. The subscription can be restarted, and it
 * is torn down in onCleared.
 */
package yoga.face.fitness.feature.preloading.ui

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.LocaleRepository
import app.preloading.model.PreloadingDto
import app.preloading.model.PreloadingRepository
import app.preloading.model.PreloadingState
import app.preloading.model.SessionToken
import app.preloading.session.SessionManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import app.download.core.BatchItemResult

class AbstractPreloadingViewModel(
    private val preloadingSessionFactory: SessionManager,
    private val preloadingDataSource: PreloadingRepository,
    private val localeRepository: LocaleRepository,
) : ViewModel() {
    /**
     * Makes setSession a one-shot call, so later calls are ignored even with different ids.
     */
    private var isSessionCreated = false
    val token = SessionToken()
    val dayState = MutableStateFlow(0)
    val itemsState = MutableStateFlow<List<PreloadingDto>>(emptyList())
    private val downloadingState =
        MutableStateFlow<List<BatchItemResult>>(emptyList())
    val errorState = MutableStateFlow<Throwable?>(null)
    val presentationState = MutableStateFlow<List<PreloadingState>>(emptyList())

    private var disposable = CompositeDisposable()
    val completedState = MutableStateFlow(false)

    fun getQuantityAutoFormat(@PluralsRes pluralsRes: Int, quantity: Int): String {
        return localeRepository.getQuantityString(pluralsRes, quantity)
    }

    fun getString(@StringRes res: Int) = localeRepository.getString(res)

    init {
        combine(
            itemsState,
            downloadingState,
            ::Pair,
        ).mapLatest { (itemsList, downloadingList) ->
            withContext(Dispatchers.Default) {
                // Builds each item's state from the matching result. For example, a result with
                // progress 0.4 and no file gives Item(item, true, 0.4f). An item with no matching
                // result gives Item(item, false, 0f).
                itemsList.map { item ->
                    downloadingList.find { it.entity.id == item.s3Entity.id }
                        ?.let { processItem ->
                            val itemState = if (processItem.file == null) true else false
                            PreloadingState.Item(item, itemState, processItem.progress)
                        } ?: PreloadingState.Item(item, false, 0f)
                }
            }
        }
            .debounce(20L)
            .onEach { presentationState.value = it }
            .launchIn(viewModelScope)
    }

    val sessionUuid: String get() = token.uuid

    private fun startDownloading(items: List<PreloadingDto>) {
        // The same token is passed on every call, including restarts.
        val session = preloadingSessionFactory.getOrCreateSession(
            token,
            items.map { it.s3Entity },
        )

        val disp = session.observeItems()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Each emission replaces the whole result list rather than merging into it.
                downloadingState.value = it.result
            }, { throwable ->
                downloadingState.value = emptyList()
                errorState.value = throwable
            }, { completedState.value = true })

        disposable.add(disp)
    }

    override fun onCleared() {
        preloadingSessionFactory.removeSession(token)
        disposable.dispose()
        super.onCleared()
    }

    fun restartDownloading() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a fresh one
        // must replace it before resubscribing.
        disposable.dispose()
        disposable = CompositeDisposable()
        // If this runs before setSession's items have arrived, it starts a session with an empty
        // list.
        startDownloading(itemsState.value)
    }

    fun setSession(sessionId: Long, dayId: Int) {
        if (isSessionCreated) {
            return
        }

        isSessionCreated = true
        // The whole load-and-start chain is bound to viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        dayState.value = dayId
        // Only the first loaded list is used to start the downloads
        preloadingDataSource.loadPreloadingItems(sessionId, dayId)
            .take(1)
            .onEach { items ->
                itemsState.value = items
                startDownloading(items)
            }
            .launchIn(viewModelScope)
    }
}
