/*
 * Routes many unrelated callback interfaces through one class that holds an integer kind and two
 * untyped references, owner and payload, which each method casts to the types it needs. Methods
 * that serve more than one use switch on kind, and methods with a single use ignore it. A kind
 * paired with the wrong objects fails with a ClassCastException at the cast. The largest path,
 * onEventsReported, takes a batch of player event types, updates the session manager, then derives
 * error, format, network and playback-state events in a fixed order and reports each to the
 * playback session. Other paths forward insets, file, task-completion and config-fetch results,
 * and build track lists for track selection.
 */
package androidx.camera.camera2.interop

import adapters.AdapterDelegatesFactory
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import analytics.EventTime
import analytics.IndexedCallback
import analytics.MetricsEvents
import analytics.MetricsListener
import analytics.SessionDescriptor
import analytics.StateEvents
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.text.format.DateUtils
import android.util.SparseArray
import android.view.View
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.extensions.internal.RequestOptionConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import async.AsyncValue
import audio.AudioInitException
import audio.AudioWriteException
import callbacks.InsetsCallback
import codecs.CodecException
import codecs.DecoderInitException
import com.facebook.internal.y_2
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.ConfigFetchHandler
import config.FetchContinuation
import config.FetchMetadata
import config.FetchResponse
import core.ErrorInfo
import core.SdkCore
import core.UserSettings
import download.DownloadTask
import download.FileSource
import drm.DrmKeysExpiredException
import drm.DrmSessionException
import drm.DrmUnsupportedException
import errors.ThrottledException
import events.EventPayload
import events.EventSubscriber
import files.FileCallback
import iap.InAppPurchaseTracker
import installations.InstallationsClient
import io.sentry.a1_2
import io.sentry.u0
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit
import lists.ItemList
import lists.ItemLists
import metrics.DropReason
import persistence.EventStore
import player.DrmUuids
import player.MediaFormat
import player.MediaFormatBuilder
import player.MediaParseException
import player.PlayerHandle
import player.RendererPlaybackError
import player.TrackGroupInfo
import safety.ErrorGuard
import sizing.ApplicationComponentImpl
import source.FormatGroup
import sync.GuardedSection
import tracking.PendingFormat
import trackselection.TextTrackInfo
import trackselection.TrackFactory
import trackselection.TrackParameters
import trackselection.VideoTrackInfo
import upload.EventUploader
import upstream.ContentTypeException
import upstream.FileSourceException
import upstream.HttpSourceException
import upstream.ResponseCodeException
import upstream.SocketSourceException
import util.ApplicationComponent
import util.ByteUtil
import util.DebugFlags
import util.EventFlags
import util.NetworkMonitor
import video.VideoDimensions

/**
 * kind picks the branch in methods with more than one use. owner and payload are never
 * type-checked before casting, so the caller must pair each kind with matching objects. An
 * instance can also create another one: the fetch branch of then builds a kind-28 dispatcher to
 * chain its own status recording.
 */
class MultiTypeDispatcher(val kind: Int, val owner: Any?, val payload: Any?) : Config.OptionMatcher, CallbackToFutureAdapter.Resolver<Any?>, OnApplyWindowInsetsListener, FileCallback, GuardedSection<Any?>, ApplicationComponent<Any?>, DebugFlags<Any?>, TrackFactory, EventSubscriber, OnCompleteListener<Any?>, Continuation<Any?, Any?>, u0 {
    /**
     * Kind 0 delegates to the capture-request builder helper and every other kind to the
     * request-option builder helper. Both get the owner builder, the payload config and the
     * option, and their Boolean is returned unchanged.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        var dispatchResult: Boolean
        when (this.kind) {
            0 -> dispatchResult = CaptureRequestOptions.Builder.a(owner as CaptureRequestOptions.Builder, payload as Config, option)
            else -> dispatchResult = RequestOptionConfig.Builder.a(owner as RequestOptionConfig.Builder, payload as Config, option)
        }
        return dispatchResult
    }

    /**
     * Sets the source and the delivered file on the download task before running its completion
     * callback, so the callback sees both fields already set. A null callback is skipped silently.
     */
    override fun onFileReady(file: File) {
        val slave = owner as DownloadTask
        val source = payload as FileSource
        slave.source = source
        slave.file = file
        slave.completionCallback?.run()
    }

    /**
     * Starts the purchase tracker only when the owner is non-null with g true and the auto-log
     * setting is enabled. Each guarded block reports a throwable to ErrorGuard instead of letting
     * it escape.
     */
    fun activateApp() {
        val invokeDispatchWrapper = owner as y_2?
        val applicationId: String = payload as String
        if (!ErrorGuard.isDisabled(InAppPurchaseTracker::class.java)) {
            try {
                // Stays false if the settings class is disabled or its initialization throws, and
                // that blocks the tracker start below.
                var isAutoLogEnabled = false
                val isEnabledLifecycleCallbacks = invokeDispatchWrapper != null && invokeDispatchWrapper.g
                if (!ErrorGuard.isDisabled(UserSettings::class.java)) {
                    try {
                        UserSettings.initializeIfNeeded()
                        isAutoLogEnabled = UserSettings.autoLogSetting.isEnabled()
                    } catch (throwable: Throwable) {
                        ErrorGuard.report(UserSettings::class.java, throwable)
                    }
                }
                if (isEnabledLifecycleCallbacks && isAutoLogEnabled) {
                    val tracker = InAppPurchaseTracker
                    if (!ErrorGuard.isDisabled(tracker)) {
                        try {
                            if (!InAppPurchaseTracker.started) {
                                // The started flag is set before the task is queued, so a later
                                // call that reaches this point finds it true and queues nothing.
                                InAppPurchaseTracker.started = true
                                // The work runs on the SDK executor as a SingleArgDispatcher of
                                // kind 12 carrying the application id, not on the calling thread.
                                SdkCore.getExecutor().execute(SingleArgDispatcher(12, applicationId))
                            }
                        } catch (throwable: Throwable) {
                            ErrorGuard.report(tracker, throwable)
                        }
                    }
                }
            } catch (throwable2: Throwable) {
                ErrorGuard.report(InAppPurchaseTracker::class.java, throwable2)
            }
        }
    }

    /**
     * Returns the first value obtained from J, then G, then M. Each later call runs only if the
     * one before threw an Exception, and an exception from M is not caught here.
     */
    override fun d(): Any? {
        val response = payload as a1_2
        // Try each numeric reader in turn until one succeeds
        val number: Number = try {
            response.J()
        } catch (e: Exception) {
            try {
                response.G()
            } catch (jsonException2: Exception) {
                response.M()
            }
        }
        return number
    }

    /**
     * Sends one event to two subscribers, owner first and payload second. If the first throws, the
     * second is never called.
     */
    override fun onEvent(event: EventPayload) {
        val param1 = owner as EventSubscriber
        val param2 = payload as EventSubscriber
        param1.onEvent(event)
        param2.onEvent(event)
    }

    /**
     * Runs as the kind-28 continuation after a fetch task and writes the outcome into the
     * handler's metadata.
     */
    private fun recordFetchStatus(fetchResult: Task<*>) {
        val apiCallHandler = owner as ConfigFetchHandler
        val callback = payload as Date
        if (fetchResult.isSuccessful) {
            val metadata = apiCallHandler.metadata
            // On success, stores status -1 and the payload date under the metadata lock so the two
            // keys change together. The payload date is the fetch start time set by the kind-27
            // branch of then.
            synchronized(metadata.lock) { metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", callback.time).apply() }
        } else {
            val exception = fetchResult.exception
            // A failed task with no exception records nothing. A ThrottledException counts as
            // throttling, and any other exception counts as a plain failure.
            if (exception != null) {
                if (exception is ThrottledException) apiCallHandler.metadata.recordThrottled() else apiCallHandler.metadata.recordFailure()
            }
        }
    }

    /**
     * Handles one batch of player event types in three stages. It first maps every type to its
     * stored EventTime, then updates sessions type by type, then reads the batch flags to emit
     * metric events. All events share one elapsedRealtime reading.
     */
    override fun onEventsReported(o: Any?, eventGroups: EventFlags) {
        val graph = owner as AnalyticsCollector
        val action = payload as PlayerHandle
        val plan = o as AnalyticsListener
        val reactionData = graph.eventTimes
        // Snapshot of the collector's event times keyed by type and sized to the batch. The lookup
        // is cast without a null check, so every type in the batch needs an entry in eventTimes.
        val messageData = SparseArray<EventTime>(eventGroups.size())
        for (position in 0 until eventGroups.size()) {
            val type = eventGroups.get(position)
            val messageData2 = reactionData.get(type) as EventTime
            messageData.append(type, messageData2)
        }
        val collection = plan as MetricsListener
        // An empty batch skips everything below, including state and network reporting.
        if (eventGroups.size() != 0) {
            for (ix in 0 until eventGroups.size()) {
                val type2 = eventGroups.get(ix)
                val messageData2 = messageData[type2]!!
                // Type 0 rebuilds the sessions for the new timeline, type 11 handles a
                // discontinuity, and every other type only updates sessions.
                if (type2 == 0) {
                    val sessionManager = collection.sessionManager
                    // The session manager is locked while its timeline and session map change.
                    // checkNotNull fails fast if no listener is attached.
                    synchronized(sessionManager) {
                        checkNotNull(sessionManager.listener)
                        // The previous timeline is kept so each descriptor can move from the old
                        // timeline to the new one.
                        val windowWithEvents = sessionManager.currentTimeline
                        sessionManager.currentTimeline = messageData2.timeline
                        val responses = sessionManager.sessions.values.iterator()
                        while (responses.hasNext()) {
                            val descriptor = responses.next() as SessionDescriptor
                            // A descriptor survives only if it moved to the new timeline and has
                            // not finished at this event time. Otherwise it is removed through the
                            // iterator, which avoids a concurrent modification error while
                            // looping.
                            if (descriptor.updateTimeline(windowWithEvents, sessionManager.currentTimeline) && !descriptor.isFinishedAtEventTime(messageData2)) continue
                            responses.remove()
                            // Only created sessions get a finish callback. If the current session
                            // id matches, it is cleared first so it cannot point at a removed
                            // session.
                            if (descriptor.isCreated) {
                                if (descriptor.sessionId == sessionManager.currentSessionId) {
                                    sessionManager.currentSessionId = null
                                }
                                val sessionListener = sessionManager.listener as MetricsListener
                                sessionListener.finishSession(messageData2, descriptor.sessionId)
                            }
                        }
                        // Runs after pruning, so the current session is chosen from the surviving
                        // descriptors.
                        sessionManager.updateCurrentSession(messageData2)
                    }
                } else if (type2 == 11) {
                    collection.sessionManager.handleDiscontinuity(messageData2, collection.discontinuityReason)
                } else {
                    collection.sessionManager.updateSessions(messageData2)
                }
            }
            // One timestamp is shared by every event below, so their times since creation line up.
            val millis = SystemClock.elapsedRealtime()
            // The !! expects the batch to contain type 0 whenever flag 0 is set. The timeline
            // update is skipped when no metrics builder is active.
            if (eventGroups.flags.get(0)) {
                val messageData3 = messageData[0]!!
                if (collection.metricsBuilder != null) {
                    collection.updateTimeline(messageData3.timeline, messageData3.periodId)
                }
            }
            if (eventGroups.flags.get(2) && collection.metricsBuilder != null) {
                val drmInitData = action.currentTracks().groups.listIterator(0)
                var openPortal: DrmInitData? = null
                // First DRM data found among the selected formats
                loopArray@ while (drmInitData.hasNext()) {
                    val trackGroup = drmInitData.next() as TrackGroupInfo
                    for (i5 in 0 until trackGroup.length) {
                        if (trackGroup.selected[i5]) {
                            // Only selected track slots are checked, and the labelled break stops
                            // the search at the first non-null value across all groups.
                            openPortal = trackGroup.group.formats[i5].drmInitData
                            if (openPortal != null) {
                                break@loopArray
                            }
                        }
                    }
                }
                if (openPortal != null) {
                    val builder1 = collection.metricsBuilder
                    // drmType starts at 1 and keeps that value when no scheme matches. The scan
                    // stops at the first scheme whose UUID is Widevine (3), PlayReady (2) or
                    // ClearKey (6), so the earlier entry wins; for example, schemes [ClearKey,
                    // Widevine] give 6.
                    var subtype = 0
                    var drmType = 1
                    while (subtype < openPortal.t) {
                        val errType = openPortal.d[subtype].e
                        if (errType == DrmUuids.WIDEVINE_UUID) {
                            drmType = 3
                            break
                        }
                        if (errType == DrmUuids.PLAYREADY_UUID) {
                            drmType = 2
                            break
                        }
                        if (errType == DrmUuids.CLEARKEY_UUID) {
                            drmType = 6
                            break
                        }
                        subtype++
                    }
                    MetricsEvents.setDrmType(builder1, drmType)
                }
            }
            // Adds exactly one per batch that carries flag 1011.
            if (eventGroups.flags.get(1011)) {
                ++collection.underrunCount
            }
            // A stored error is turned into a code and sub-code, reported once, then cleared.
            // hasPendingReport is raised to mark that new data went out.
            val err = collection.pendingError
            if (err != null) {
                // Load data type 4 makes content-type and parse errors map to 10 instead of 11.
                val badState = collection.lastLoadDataType == 4
                val playbackErrorCode = err.errorCode
                val errorInfo: ErrorInfo
                // Error code 1001 skips cause analysis and maps to 20. Every other code inspects
                // the cause, which the !! below requires to be non-null.
                if (playbackErrorCode != 1001) {
                    val rendererIndex: Int
                    val isRendererError: Boolean
                    // Only renderer errors of type 1 set isRendererError. For other errors the
                    // index defaults to 0, but it is only read together with isRendererError, so
                    // it has no effect.
                    if (err is RendererPlaybackError) {
                        isRendererError = err.type == 1
                        rendererIndex = err.rendererSupport
                    } else {
                        rendererIndex = 0
                        isRendererError = false
                    }
                    val cause2 = err.cause!!
                    // IO causes are classified first, so an IOException subtype never reaches the
                    // renderer and codec checks further down.
                    if (cause2 is IOException) {
                        if (cause2 is ResponseCodeException) {
                            // The HTTP response code becomes the sub-code; for example, a 404
                            // response gives ErrorInfo(5, 404).
                            errorInfo = ErrorInfo(5, cause2.responseCode)
                        } else if (cause2 is ContentTypeException || cause2 is MediaParseException) {
                            errorInfo = ErrorInfo(if (badState) 10 else 11, 0)
                        } else {
                            val isHttpError = cause2 is HttpSourceException
                            if (isHttpError || cause2 is SocketSourceException) {
                                // Network type 1 from the monitor takes precedence over the
                                // specific socket cause and yields code 3.
                                if (NetworkMonitor.getInstance(collection.context).getNetworkType() == 1) {
                                    errorInfo = ErrorInfo(3, 0)
                                } else {
                                    // The nested cause decides the code: unknown host gives 6,
                                    // timeout gives 7, an HTTP source error of type 1 gives 4, and
                                    // anything else gives 8.
                                    val throwable = cause2.cause
                                    errorInfo = if (throwable is UnknownHostException) {
                                        ErrorInfo(6, 0)
                                    } else if (throwable is SocketTimeoutException) {
                                        ErrorInfo(7, 0)
                                    } else if (!isHttpError || (cause2 as HttpSourceException).type != 1) {
                                        ErrorInfo(8, 0)
                                    } else {
                                        ErrorInfo(4, 0)
                                    }
                                }
                            } else if (playbackErrorCode == 1002) {
                                // For an IO cause not matched above, code 1002 takes precedence
                                // over the DRM and file checks and yields 21.
                                errorInfo = ErrorInfo(21, 0)
                            } else if (cause2 !is DrmSessionException) {
                                // A file source error wrapping FileNotFoundException gives 32 when
                                // the deeper cause is an ErrnoException with EACCES on API 21 or
                                // later, and 31 otherwise. Any remaining IO cause gives 9.
                                if (cause2 is FileSourceException && cause2.cause is FileNotFoundException) {
                                    val fileSystemException = cause2.cause!!
                                    val fileSystemError = fileSystemException.cause
                                    errorInfo = if (ByteUtil.SDK_INT >= 21 && fileSystemError is ErrnoException && fileSystemError.errno == OsConstants.EACCES) {
                                        ErrorInfo(32, 0)
                                    } else {
                                        ErrorInfo(31, 0)
                                    }
                                } else {
                                    errorInfo = ErrorInfo(9, 0)
                                }
                            } else {
                                // DRM session errors are classified by their own non-null cause. A
                                // platform state exception is checked before the SDK-gated reset,
                                // provisioning and denial cases.
                                val throwable2 = cause2.cause!!
                                val sdkInt = ByteUtil.SDK_INT
                                if (sdkInt >= 21 && throwable2 is MediaDrm.MediaDrmStateException) {
                                    // A number derived from the diagnostic info is both the
                                    // sub-code and the input errorCodeFor uses to choose the main
                                    // code.
                                    val drmNotProvisioned = ByteUtil.errorCodeFromDiagnostic(throwable2.diagnosticInfo)
                                    errorInfo = ErrorInfo(MetricsListener.errorCodeFor(drmNotProvisioned), drmNotProvisioned)
                                } else {
                                    errorInfo = if (sdkInt >= 23 && throwable2 is MediaDrmResetException) {
                                        ErrorInfo(27, 0)
                                    } else if (sdkInt >= 18 && throwable2 is NotProvisionedException) {
                                        ErrorInfo(24, 0)
                                    } else if (sdkInt >= 18 && throwable2 is DeniedByServerException) {
                                        ErrorInfo(29, 0)
                                    } else if (throwable2 is DrmUnsupportedException) {
                                        ErrorInfo(23, 0)
                                    } else if (throwable2 is DrmKeysExpiredException) {
                                        ErrorInfo(28, 0)
                                    } else {
                                        ErrorInfo(30, 0)
                                    }
                                }
                            }
                        }
                    } else if (isRendererError && (rendererIndex == 0 || rendererIndex == 1)) {
                        // Renderer errors with index 0 or 1 give 35, index 3 gives 15 and index 2
                        // gives 23. Other renderer indexes fall through to the cause checks.
                        errorInfo = ErrorInfo(35, 0)
                    } else if (isRendererError && rendererIndex == 3) {
                        errorInfo = ErrorInfo(15, 0)
                    } else if (isRendererError && rendererIndex == 2) {
                        errorInfo = ErrorInfo(23, 0)
                    } else if (cause2 is DecoderInitException) {
                        // Decoder and codec failures carry a sub-code derived from their
                        // diagnostic info. Out of memory shares main code 14, with sub-code 0.
                        errorInfo = ErrorInfo(13, ByteUtil.errorCodeFromDiagnostic(cause2.diagnosticInfo))
                    } else if (cause2 is CodecException) {
                        errorInfo = ErrorInfo(14, ByteUtil.errorCodeFromDiagnostic(cause2.diagnosticInfo))
                    } else if (cause2 is OutOfMemoryError) {
                        errorInfo = ErrorInfo(14, 0)
                    } else if (cause2 is AudioInitException) {
                        // Audio init and write failures pass their own error code through as the
                        // sub-code.
                        errorInfo = ErrorInfo(17, cause2.errorCode)
                    } else if (cause2 is AudioWriteException) {
                        errorInfo = ErrorInfo(18, cause2.errorCode)
                    } else if (ByteUtil.SDK_INT < 16 || cause2 !is MediaCodec.CryptoException) {
                        errorInfo = ErrorInfo(22, 0)
                    } else {
                        val errno = cause2.errorCode
                        errorInfo = ErrorInfo(MetricsListener.errorCodeFor(errno), errno)
                    }
                } else {
                    errorInfo = ErrorInfo(20, 0)
                }
                val errorEventBuilder = MetricsEvents.newErrorEventBuilder()
                val param4 = collection.startTimeMs
                // Time is measured from the collector's start; for example, a start of 1000 and
                // now of 4500 give 3500 ms.
                val finishedTime = errorEventBuilder.setTimeSinceCreatedMillis(millis - param4).setErrorCode(errorInfo.code).setSubErrorCode(errorInfo.subCode).setException(err)
                val errorEvent = finishedTime.build()
                val eventBuilder = collection.playbackSession
                eventBuilder.reportPlaybackErrorEvent(errorEvent)
                collection.hasPendingReport = true
                // Clearing the error stops the next batch from reporting the same error again.
                collection.pendingError = null
            }
            // When tracks change, each missing track type resets a format report to null with
            // reason 0. Type 2 absent clears video, type 1 absent clears audio and type 3 absent
            // clears text. Nothing is reset if none of the three types is present.
            if (eventGroups.flags.get(2)) {
                val loadStartTimeMs = action.currentTracks()
                val hasAudioError = loadStartTimeMs.containsType(2)
                val hasVideoError = loadStartTimeMs.containsType(1)
                val hasOtherError = loadStartTimeMs.containsType(3)
                if (hasAudioError || hasVideoError || hasOtherError) {
                    if (!hasAudioError) {
                        collection.reportVideoFormatChange(0, millis, null)
                    }
                    if (!hasVideoError) {
                        collection.reportAudioFormatChange(0, millis, null)
                    }
                    if (!hasOtherError) {
                        collection.reportTextFormatChange(0, millis, null)
                    }
                }
            }
            // Pending formats are sent only when canReport accepts them. A video format with
            // height -1 is held until invoke fills in its size, while audio and text formats are
            // sent at once.
            val mediaLoadData1 = collection.pendingVideoFormat
            if (collection.canReport(mediaLoadData1)) {
                val mediaFormat = mediaLoadData1!!.format as MediaFormat
                if (mediaFormat.height != -1) {
                    collection.reportVideoFormatChange(mediaLoadData1.reason, millis, mediaFormat)
                    collection.pendingVideoFormat = null
                }
            }
            val mediaLoadData2 = collection.pendingAudioFormat
            if (collection.canReport(mediaLoadData2)) {
                val mediaFormat2 = mediaLoadData2!!.format as MediaFormat
                collection.reportAudioFormatChange(mediaLoadData2.reason, millis, mediaFormat2)
                collection.pendingAudioFormat = null
            }
            val mediaLoadData3 = collection.pendingTextFormat
            if (collection.canReport(mediaLoadData3)) {
                val mediaFormat3 = mediaLoadData3!!.format as MediaFormat
                collection.reportTextFormatChange(mediaLoadData3.reason, millis, mediaFormat3)
                collection.pendingTextFormat = null
            }
            // The monitor's network type is remapped to the metrics code; for example, monitor 1
            // becomes 9 and 7 becomes 3. The values 6 and 8, and any unlisted value, map to 1.
            val networkType = NetworkMonitor.getInstance(collection.context).getNetworkType()
            val key = when (networkType) {
                0 -> 0
                1 -> 9
                2 -> 2
                3 -> 4
                4 -> 5
                5 -> 6
                7 -> 3
                9 -> 8
                10 -> 7
                else -> 1
            }
            // A network event is sent only when the mapped value differs from the last one stored,
            // so later batches on the same network report nothing.
            if (key != collection.networkType) {
                collection.networkType = key
                val networkEventBuilder = MetricsEvents.newNetworkEventBuilder()
                val param10 = collection.startTimeMs
                val finishedTime2 = networkEventBuilder.setNetworkType(key).setTimeSinceCreatedMillis(millis - param10)
                val networkEvent = finishedTime2.build()
                val eventBuilder2 = collection.playbackSession
                eventBuilder2.reportNetworkEvent(networkEvent)
            }
            // The seeking flag survives only while the player state is 2.
            if (action.playbackState() != 2) {
                collection.isSeeking = false
            }
            // The fatal flag clears whenever there is no player error. It is raised only when an
            // error exists and flag 10 is in this batch.
            if (action.playerError() == null) {
                collection.hasFatalError = false
            } else if (eventGroups.flags.get(10)) {
                collection.hasFatalError = true
            }
            // Priority order: seeking gives 5, fatal gives 13, then the player state decides.
            // State 4 gives 11. State 2 gives 2 on first or repeated buffering, otherwise 7, 10 or
            // 6. State 3 gives 4, 9 or 3. State 1 after any earlier state gives 12, and anything
            // else keeps the last state. For example, last state 3 and player state 2, with
            // playWhenReady true and no suppression, gives 6.
            val currentState = action.playbackState()
            val playbackState: Int
            if (collection.isSeeking) {
                playbackState = 5
            } else if (collection.hasFatalError) {
                playbackState = 13
            } else if (currentState == 4) {
                playbackState = 11
            } else if (currentState == 2) {
                val lastState = collection.lastPlaybackState
                playbackState = if (lastState != 0 && lastState != 2) {
                    if (!action.playWhenReady()) {
                        7
                    } else if (action.suppressionReason() != 0) {
                        10
                    } else {
                        6
                    }
                } else {
                    2
                }
            } else if (currentState == 3) {
                playbackState = if (!action.playWhenReady()) {
                    4
                } else if (action.suppressionReason() != 0) {
                    9
                } else {
                    3
                }
            } else if (currentState == 1 && collection.lastPlaybackState != 0) {
                playbackState = 12
            } else {
                playbackState = collection.lastPlaybackState
            }
            // A state event is sent only on change. lastPlaybackState is updated first because the
            // builder reads the new value from the collector.
            if (collection.lastPlaybackState != playbackState) {
                collection.lastPlaybackState = playbackState
                collection.hasPendingReport = true
                val playbackStateEventBuilder = StateEvents.newStateEventBuilder()
                val stateEventBuilder = playbackStateEventBuilder.setState(collection.lastPlaybackState)
                val param12 = collection.startTimeMs
                val finishedTime3 = stateEventBuilder.setTimeSinceCreatedMillis(millis - param12)
                val playbackStateEvent = finishedTime3.build()
                val eventBuilder3 = collection.playbackSession
                eventBuilder3.reportPlaybackStateEvent(playbackStateEvent)
            }
            // Sessions are finished last, after every event above is handled. messageData must
            // hold type 1028 whenever this flag is set.
            if (eventGroups.flags.get(1028)) {
                val sessionManager = collection.sessionManager
                val messageData4 = messageData[1028]!!
                sessionManager.finishAllSessions(messageData4)
            }
        }
    }

    /**
     * Kinds 11, 12, 13 and 15 to 19 only cast the listener and do nothing else. Any other kind
     * fills in the size of a pending video format whose height is still -1, using the payload
     * dimensions.
     */
    override fun invoke(o: Any?) {
        when (this.kind) {
            11, 12, 13, 15, 16, 17, 18, 19 -> {
                o as AnalyticsListener
            }
            else -> {
                val eventTime = payload as VideoDimensions
                val listener = o as MetricsListener
                val timeline = listener.pendingVideoFormat
                if (timeline != null) {
                    val mediaFormat = timeline.format as MediaFormat
                    if (mediaFormat.height == -1) {
                        // A new PendingFormat replaces the old one with the same reason and
                        // session id, so a later onEventsReported sees the new height and can send
                        // it.
                        val builder = MediaFormatBuilder(mediaFormat)
                        builder.width = eventTime.width
                        builder.height = eventTime.height
                        val newFormat = MediaFormat(builder)
                        listener.pendingVideoFormat = PendingFormat(newFormat, timeline.reason, timeline.sessionId as String)
                    }
                }
                val update = eventTime.width
            }
        }
    }

    /**
     * Passes the view, the insets and the payload padding rectangle to the owner callback, and
     * returns its result cast to WindowInsetsCompat.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val block = owner as InsetsCallback
        val initialPadding = payload as Rect
        return block.invoke(view, compat, initialPadding) as WindowInsetsCompat
    }

    /**
     * Hands the payload intent to the owner once the task completes, whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        val receiver = owner as com.google.firebase.messaging.h_2
        val intent = payload as Intent
        receiver.a(intent)
    }

    /**
     * Kind 25 may chain a further task, kind 26 drops a stored entry, kind 27 runs a config fetch,
     * and every other kind records the fetch status. Each branch returns a task to the
     * continuation chain.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            25 -> {
                val context = owner as Context
                val intent = payload as Intent
                // On Android O or later, a task result of 402 starts a second task from the
                // context and intent and returns that chained task. Otherwise the original task
                // passes through unchanged.
                return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
                    com.google.firebase.messaging.i_2.a(context, intent).continueWith(androidx.arch.core.executor.a_2(21), IndexedCallback(23))
                } else {
                    task
                }
            }
            26 -> {
                val store = owner as com.google.firebase.messaging.p_2
                val key = payload as String
                // The key is removed while holding the owner's lock, and the incoming task is
                // returned unchanged.
                synchronized(store) {
                    store.b.remove(key)
                    return task
                }
            }
            27 -> {
                val handler = owner as ConfigFetchHandler
                val customHeaders = payload as Map<String, String>
                // The handler's clock gives the fetch start time, which is reused for the cache
                // and throttle checks, for the fetch itself and for the status record.
                val currentTimeMillis = handler.clock.currentTimeMillis()
                val date = Date(currentTimeMillis)
                val successful = task.isSuccessful
                val metadata = handler.metadata
                var date1: Date? = null
                if (successful) {
                    val lastFetchMillis = metadata.prefs.getLong("last_fetch_time_in_millis", -1L)
                    val date2 = Date(lastFetchMillis)
                    val cacheValid: Boolean
                    // A stored time equal to UNSET_DATE counts as having no cache.
                    if (date2 == FetchMetadata.UNSET_DATE) {
                        cacheValid = false
                    } else {
                        val time = date2.time
                        // Expiry is the last fetch time plus TimeUnit.SECONDS.toMillis(0), which
                        // adds 0 ms. cacheValid therefore holds only if the stored time is later
                        // than now.
                        val expiry = TimeUnit.SECONDS.toMillis(0L) + time
                        cacheValid = date.before(Date(expiry))
                    }
                    if (cacheValid) {
                        // A valid cache returns a response of status 2 without fetching. The
                        // return happens before chaining, so no status is recorded.
                        return Tasks.forResult(FetchResponse(2, null, null))
                    }
                }
                val backoffEnd = metadata.backoffMetadata().backoffEndTime
                // If the backoff window has not ended, the fetch is refused with a
                // ThrottledException whose message shows the remaining wait.
                if (date.before(backoffEnd)) {
                    date1 = backoffEnd
                }
                val executor = handler.executor
                val task1: Task<Any?>
                if (date1 != null) {
                    // For example, a backoff ending 90000 ms after now gives 90 seconds, which
                    // formatElapsedTime shows as 01:30.
                    val waitMillis = date1.time - date.time
                    val message = String.format("Fetch is throttled. Please wait before calling fetch again: %s",
                        DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(waitMillis)))
                    date1.time
                    task1 = Tasks.forException(ThrottledException(message))
                } else {
                    val installations = handler.installations as InstallationsClient
                    // The installation id and token are requested together, and FetchContinuation
                    // runs only after both finish, whether or not they succeed.
                    val task2 = installations.fetchId()
                    val task3 = installations.fetchToken()
                    task1 = Tasks.whenAllComplete(task2, task3)
                        .continueWithTask(executor, FetchContinuation(handler, task2, task3, date, customHeaders)) as Task<Any?>
                }
                // Both the throttled path and the live path end in a kind-28 dispatcher carrying
                // the start date, which reaches recordFetchStatus through the else branch.
                return task1.continueWithTask(executor, MultiTypeDispatcher(28, handler, date) as Continuation<Any?, Task<Any?>>)
            }
            else -> {
                // Records the outcome and passes the same task on, so later continuations still
                // see the original result or failure.
                recordFetchStatus(task)
                return task
            }
        }
    }

    /**
     * Kind 9 deletes stored events by id, and every other kind records drop counts per log name.
     * Both return null.
     */
    override fun execute(): Any? {
        when (this.kind) {
            9 -> {
                val uploader = owner as EventUploader
                val payload2 = payload as Iterable<*>
                val datastore = uploader.eventStore as EventStore
                // An empty id list skips the statement entirely, so no DELETE runs with an empty
                // IN list.
                if (payload2.iterator().hasNext()) {
                    val deleteSql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(payload2)
                    datastore.database().compileStatement(deleteSql).execute()
                }
                return null
            }
            else -> {
                val uploader = owner as EventUploader
                val payload2 = payload as Map<*, *>
                for (entry in payload2.entries) {
                    // Each map value is cast to Int and recorded as that many drops, with the
                    // invalid-payload reason, against its key.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val name = entry.key as String
                    (uploader.metricsStore as EventStore).recordLogEventDropped(count, reason, name)
                }
                return null
            }
        }
    }

    /**
     * Kind 2 hands the completer to the camera provider along with the payload CameraX. Every
     * other kind hands it to the coroutine adapter along with the owner value and the payload.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            2 -> {
                return ProcessCameraProvider.b(owner as ProcessCameraProvider, payload as CameraX, completer)
            }
            else -> {
                return CoroutineAdapterKt.a(owner as AsyncValue, payload, completer)
            }
        }
    }

    /**
     * Builds one track-info entry per format in the group: text entries for kind 21 and video
     * entries otherwise. Each entry gets the value at the same index from the third argument.
     */
    override fun createSamples(periods: Int, mappedTrackInfo: FormatGroup, rendererIndexWithNoTracksOfTheirAllowedType: IntArray): ItemList {
        when (this.kind) {
            21 -> {
                val set = owner as TrackParameters
                val formatSupport = payload as String
                com.bumptech.glide.c_2.y(4, "initialCapacity")
                // The array starts at capacity 4 and grows through grownCapacity whenever the next
                // slot would exceed it. Only the first remb slots are passed to fromArray.
                var arrayOfNulls = arrayOfNulls<Any?>(4)
                var period = 0
                var remb = 0
                while (period < mappedTrackInfo.length) {
                    val index = rendererIndexWithNoTracksOfTheirAllowedType[period]
                    val schemaBase = TextTrackInfo(periods, mappedTrackInfo, period, set, index, formatSupport)
                    val period0 = remb + 1
                    if (arrayOfNulls.size < period0) {
                        arrayOfNulls = Arrays.copyOf(arrayOfNulls, ApplicationComponentImpl.grownCapacity(arrayOfNulls.size, period0))
                    }
                    arrayOfNulls[remb] = schemaBase
                    ++period
                    remb = period0
                }
                return ItemLists.fromArray(remb, arrayOfNulls)
            }
            else -> {
                val set = owner as TrackParameters
                val allowedTypes = payload as IntArray
                // The payload array is indexed by the first argument, and the value found is
                // passed to every video entry.
                val disableCodecFallback = allowedTypes[periods]
                val viewportWidth = set.viewportWidth
                var borderSize4: Int
                // Without a bounded viewport, the limit stays Int.MAX_VALUE and every format is
                // marked as within it.
                if (viewportWidth != Int.MAX_VALUE && set.viewportHeight != Int.MAX_VALUE) {
                    val availableHeight3 = set.viewportHeight
                    // Smallest pixel count that still fills the viewport
                    borderSize4 = Int.MAX_VALUE
                    for (deltaWidth in 0 until mappedTrackInfo.length) {
                        val group = mappedTrackInfo.formats[deltaWidth]
                        val isPortrait = group.width
                        if (isPortrait > 0) {
                            val formatHeight = group.height
                            if (formatHeight > 0) {
                                val availableWidth2: Int
                                val availableWidth3: Int
                                // When the orientation may change and the format and viewport
                                // disagree on which side is longer, the viewport's width and
                                // height are swapped before fitting.
                                if (set.viewportOrientationMayChange && (isPortrait > formatHeight) != (viewportWidth > availableHeight3)) {
                                    availableWidth2 = viewportWidth
                                    availableWidth3 = availableHeight3
                                } else {
                                    availableWidth3 = viewportWidth
                                    availableWidth2 = availableHeight3
                                }
                                val scaledWidth = isPortrait * availableWidth2
                                val scaledHeight = formatHeight * availableWidth3
                                // Fits the format into the viewport with ceiling division. For
                                // example, a 1920x1080 format in a 1280x720 viewport gives
                                // 1920*720 = 1382400 and 1080*1280 = 1382400, which are equal, so
                                // the point is (1280, (1382400+1919)/1920) = (1280, 720).
                                val point = if (scaledWidth >= scaledHeight) {
                                    Point(availableWidth3, (scaledHeight + isPortrait - 1) / isPortrait)
                                } else {
                                    Point((scaledWidth + formatHeight - 1) / formatHeight, availableWidth2)
                                }
                                val borderSize2 = group.width * formatHeight
                                // A format counts only if it covers at least 98% of the fitted
                                // size in both dimensions, and the smallest such pixel count
                                // becomes the limit. For example, a fitted size of 1280x720 needs
                                // width of at least 1254 and height of at least 705.
                                if (group.width >= (point.x * 0.98f).toInt() && formatHeight >= (point.y * 0.98f).toInt() && borderSize2 < borderSize4) {
                                    borderSize4 = borderSize2
                                }
                            }
                        }
                    }
                } else {
                    borderSize4 = Int.MAX_VALUE
                }
                com.bumptech.glide.c_2.y(4, "initialCapacity")
                var newSize = arrayOfNulls<Any?>(4)
                var trackIndex = 0
                var count = 0
                while (trackIndex < mappedTrackInfo.length) {
                    val pixelCount = mappedTrackInfo.formats[trackIndex].pixelCount()
                    // A format passes when no limit was found, or when its known pixel count is at
                    // most the limit. A pixel count of -1 fails whenever a limit exists.
                    val z9 = borderSize4 == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= borderSize4
                    val index9 = rendererIndexWithNoTracksOfTheirAllowedType[trackIndex]
                    val videoBase = VideoTrackInfo(periods, mappedTrackInfo, trackIndex, set, index9, disableCodecFallback, z9)
                    val nextCount = count + 1
                    if (newSize.size < nextCount) {
                        newSize = Arrays.copyOf(newSize, ApplicationComponentImpl.grownCapacity(newSize.size, nextCount))
                    }
                    newSize[count] = videoBase
                    trackIndex++
                    count = nextCount
                }
                // Only the filled count is passed, so any spare capacity left in the array is
                // ignored.
                return ItemLists.fromArray(count, newSize)
            }
        }
    }

}
