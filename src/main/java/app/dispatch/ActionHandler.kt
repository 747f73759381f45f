/*
 * Packs many small callbacks into one class whose integer type chooses what each interface method
 * does, so the same number can mean different things in different methods. The b method switches
 * SDK features on or off, for example crash handlers, report uploads, event logging and a periodic
 * ANR poll, and wraps most of them in ShieldHandler checks. getInterpolation, g, accept, apply,
 * rankCodec and getComponents each map type to one small action. The largest method, fromBundle,
 * rebuilds one of several media value classes from a Bundle. The companion object holds the ANR
 * scheduling used as b's fallback and a factory that picks a container parser from a MIME type.
 */
package app.dispatch

import ads.AdBreak
import ads.AdSchedule
import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import anr.AnrPoller
import anr.AnrWatch
import anr.ReportOrder
import blocklist.EventBlocklist
import blocklist.RedactionRules
import captions.Caption
import chunk.ChunkParser
import cloudbridge.SettingsCallback
import codec.CodecEntry
import codec.CodecRanker
import collect.ArrayFixedList
import collect.FixedList
import com.facebook.internal.a0_2
import com.facebook.internal.n0_2
import com.facebook.internal.p0_2
import com.facebook.internal.s_2
import com.facebook.internal.t_2
import com.facebook.internal.v_2
import com.google.android.material.internal.j_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import components.ServiceFactory
import container.ServiceContainer
import app.crash.CrashHandler
import decoder.OutputCallback
import drm.DrmListener
import drm.Releasable
import errors.ErrorReport
import eventlog.EventLogger
import eventlog.RequestHooks
import executors.MainThreadExecutor
import extractor.ConstructorSource
import extractor.ContainerExtractor
import extractor.OutputSink
import fmp4.Fmp4Extractor
import instrument.CrashShieldFlags
import instrument.InstrumentFiles
import instrument.InstrumentReport
import integrity.IntegrityCheck
import locking.LockTimeoutException
import logging.Logger
import mkv.MkvExtractor
import monitor.AppSettingsMonitor
import monitor.SettingsObserver
import ondevice.ProcessingManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import params.ParamsFilter
import player.BundleCreator
import player.BundleValue
import player.StreamFormat
import player.TrackGroupInfo
import primitives.IntArrayList
import reporting.ReportSender
import requests.RequestFactory
import restrict.DataFilter
import sdk.ApiRequest
import sdk.LogCategory
import sdk.RequestBatch
import sdk.RequestCallback
import sdk.RequestMethod
import sdk.RequestTask
import sdk.SdkConfig
import sdk.UserSettings
import selection.ChoiceOverride
import selection.GroupOverride
import shield.ShieldHandler
import store.ContextRowMapper
import store.EventStore
import store.StoreFunction
import suggest.SuggestionManager
import trace.StackTraces
import tracks.PeriodHolder
import tracks.SourceConfig
import tracks.SourceFactory
import tracks.TrackSet
import tracks.TrackSetArray
import transport.FailureListener
import util.Flags
import util.IterationEndEvent
import util.ListenerEvent
import util.MimeTypeUtil
import util.Platform
import util.ValueConsumer
import versions.UserAgentSource
import versions.VersionEntry
import versions.VersionRegistry
import video.ColorSpec
import video.FrameSize
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [type] selects which behaviour each method performs.
 */
class ActionHandler(
    @JvmField
    val type: Int
) : ListenerEvent<Any?>, Interpolator,
    s_2,
    FailureListener,
    StoreFunction<Any?, Any?>,
    ServiceFactory,
    BundleCreator,
    IterationEndEvent<Any?>,
    ValueConsumer<Any?>,
    Releasable,
    ConstructorSource,
    OutputCallback,
    CodecRanker<Any?>,
    j_2 {

    /**
     * Only type reaches the primary constructor; the other three arguments are not stored, so an
     * instance built this way behaves exactly like ActionHandler(type).
     */
    constructor(
        context: DispatchContext?,
        sourceFactory: SourceFactory?,
        config: SourceConfig?,
        type: Int
    ) : this(type)

    /**
     * Every type ignores failures reported through FailureListener.
     */
    override fun onFailure(exc: Exception) {}

    /**
     * Each branch acts only when onOff is true, except 0x15, which also handles false. Types with
     * no branch here, for example 0x0 to 0x6, 0xC and 0x18, fall through to scheduleMonitoring.
     */
    override fun b(onOff: Boolean) {
        when (type) {
            // Hands three new handlers to v_2.a, each with a t_2 entry: 0x16 and 0x17 run the
            // crash and error report branches below, and 0x18 has no branch here, so it reaches
            // scheduleMonitoring.
            0x7 -> {
                if (onOff && UserSettings.isAutoLogEnabled()) {
                    v_2.a(ActionHandler(0x16), t_2.CrashReport)
                    v_2.a(ActionHandler(0x17), t_2.ErrorReport)
                    v_2.a(ActionHandler(0x18), t_2.LorraRel)
                }
            }

            0x8 -> {
                // Like the shielded branches after it, setup runs only while this class is not
                // reported as shielded, and any Throwable goes to ShieldHandler.shield with the
                // same class instead of reaching the caller.
                if (onOff
                    && !ShieldHandler.isShielded(AppSettingsMonitor::class.java)){
                     try {
                         val transformProcessor = SettingsObserver()
                         a0_2.e.add(transformProcessor)
                         a0_2.c()
                     } catch (th: Throwable) {
                         ShieldHandler.shield(AppSettingsMonitor::class.java, th)
                     }
                }
            }

            // These three branches only ever set their SdkConfig flag to true; a call with false
            // leaves an earlier true in place.
            0x9 -> {
                if (onOff) {
                    SdkConfig.eventFeatureEnabled = true
                }
            }

            0xA -> {
                if (onOff) {
                    SdkConfig.settingsFeatureEnabled = true
                }
            }

            0xB -> {
                if (onOff) {
                    SdkConfig.reportFeatureEnabled = true
                }
            }

            0xD -> {
            if (onOff
                && !ShieldHandler.isShielded(ProcessingManager::class.java)){
                    // The inner catch takes every Exception from building or submitting the task,
                    // so only Errors thrown there reach ShieldHandler.shield.
                    try {
                        try {
                            SdkConfig.getExecutor().execute(androidx.camera.core.processing.e_2(6))
                        } catch (e: Exception) {
                        }
                    }
                    catch (th: Throwable) {
                        ShieldHandler.shield(ProcessingManager::class.java, th)
                    }
                }
            }

            0xE -> {
                // The flag is set before initialize, so if initialize throws, enabled stays true
                // while the class is still passed to shield.
                if (onOff && !ShieldHandler.isShielded(ParamsFilter::class.java)) {
                    try {
                        ParamsFilter.enabled = true
                        ParamsFilter.initialize()
                    } catch (th: Throwable) {
                        ShieldHandler.shield(ParamsFilter::class.java, th)
                    }
                }
            }

            0xF -> {
                if (onOff && !ShieldHandler.isShielded(IntegrityCheck::class.java)) {
                    // The task is built outside the inner try, so a Throwable from its
                    // construction is shielded, while an Exception from execute is dropped.
                    try {
                        val task = androidx.camera.core.processing.e_2(12)
                        try {
                            SdkConfig.getExecutor()
                                .execute(task)
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        ShieldHandler.shield(IntegrityCheck::class.java, th)
                    }
                }
            }

            0x10 -> {
                if (onOff && !ShieldHandler.isShielded(DataFilter::class.java)) {
                    try {
                        DataFilter.enabled = true
                        DataFilter.initialize()
                    } catch (th: Throwable) {
                        ShieldHandler.shield(DataFilter::class.java, th)
                    }
                }
            }

            0x11 -> {
                if (onOff && !ShieldHandler.isShielded(SuggestionManager::class.java)) {
                    try {
                        // SuggestionManager.enabled is set through set(true), unlike the plain
                        // field assignments in the sibling branches.
                        SuggestionManager.enabled.set(true)
                        SuggestionManager.initialize()
                    } catch (th: Throwable) {
                        ShieldHandler.shield(SuggestionManager::class.java, th)
                    }
                }
            }

            0x12 -> {
                if (onOff && !ShieldHandler.isShielded(EventBlocklist::class.java)) {
                    try {
                        EventBlocklist.enabled = true
                        EventBlocklist.initialize()
                    } catch (th: Throwable) {
                        ShieldHandler.shield(EventBlocklist::class.java, th)
                    }
                }
            }

            0x13 -> {
                if (onOff && !ShieldHandler.isShielded(RedactionRules::class.java)) {
                    try {
                        // Copies field n of the settings for this application id into
                        // RedactionRules.rules. A null settings object leaves rules unchanged, so
                        // enabled turns true only if rules is already non-null from an earlier
                        // call.
                        if (!ShieldHandler.isShielded(RedactionRules)) {
                            try {
                                val settings = a0_2.f(SdkConfig.getApplicationId(), false)
                                if (settings != null) {
                                    RedactionRules.rules = settings.n
                                }
                            } catch (th2: Throwable) {
                                ShieldHandler.shield(
                                    RedactionRules,
                                    th2
                                )
                            }
                        }
                        if (RedactionRules.rules != null) {
                            RedactionRules.enabled = true
                        }
                    } catch (th: Throwable) {
                        ShieldHandler.shield(RedactionRules::class.java, th)
                    }
                }
            }

            // The path is the application id followed by the cloudbridge_settings endpoint.
            0x14 -> {
                // Sends a GET request with a SettingsCallback to that path. Only JSONException is
                // caught and logged with its formatted stack trace; any other exception reaches
                // the caller of b.
                if (onOff) {
                    try {
                        val callback = SettingsCallback(0)
                        val graphRequest =
                            ApiRequest(null, SdkConfig.getApplicationId() + "/cloudbridge_settings", null,
                                RequestMethod.GET, callback)
                        Logger.log(
                            LogCategory.APP_EVENTS, "m1.d",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ", graphRequest
                        )
                        graphRequest.send()
                    } catch (e: JSONException) {
                        Logger.log(LogCategory.APP_EVENTS, "m1.d",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            StackTraces.format(e)
                        )
                    }
                }
            }

            // The only branch that acts on both values: it sets EventLogger.enabled to match
            // onOff, and each direction has its own shield check.
            0x15 -> {
                    if (onOff) {
                        if (!ShieldHandler.isShielded(EventLogger::class.java)) {
                            try {
                                EventLogger.enabled.set(true)
                            } catch (th: Throwable) {
                            ShieldHandler.shield(EventLogger::class.java, th)
                            }
                        }
                    }
                if (!onOff
                    && !ShieldHandler.isShielded(EventLogger::class.java)){
                        try {
                            EventLogger.enabled.set(false)
                        } catch (th: Throwable) {
                            ShieldHandler.shield(EventLogger::class.java, th)
                        }

                }
            }

            // The synchronized block keeps concurrent calls from installing two handlers. The
            // first call wraps the current default uncaught handler; later calls only log "Already
            // enabled!", so handlers are never stacked on top of each other.
            0x16 -> {
                if (onOff) {
                synchronized(CrashHandler.LOCK) {
                    if (UserSettings.isAutoLogEnabled()) {
                        ReportSender.sendPendingReports()
                    }
                    if (CrashHandler.installed != null) {
                        io.sentry.android.core.d_2.t(
                            CrashHandler.className, "Already enabled!"
                        )
                    } else {
                        // The old default handler must be read before it is replaced, so that the
                        // new CrashHandler can hold it; reading it afterwards would hand the
                        // CrashHandler itself.
                        val currentHandler: Thread.UncaughtExceptionHandler? =
                            Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandler.installed =
                            CrashHandler(
                                currentHandler
                            )
                        Thread.setDefaultUncaughtExceptionHandler(
                            CrashHandler.installed
                        )
                    }
                }
                    // The crash-shield upload runs only when v_2.c returns true for t_2.FensaTix.
                    // In that case CrashShieldFlags.enabled is set first and ShieldHandler.enabled
                    // is set last, even when auto logging is off and nothing is uploaded.
                    if (v_2.c(
                            t_2.FensaTix
                        )
                    ) {
                        CrashShieldFlags.enabled = true
                        if (UserSettings.isAutoLogEnabled()
                            && !p0_2.M()){
                            // A null report directory leaves filteredFiles empty. File.listFiles
                            // returns null when the path is not a readable directory, and the
                            // elvis turns that into an empty array too, so either case sends no
                            // request.
                            val fensaTixDir =
                                InstrumentFiles.reportDir()
                            var filteredFiles: Array<File> = arrayOf()
                            if (fensaTixDir != null) {
                                filteredFiles =
                                fensaTixDir.listFiles(
                                    n0_2(2)
                                ) ?: arrayOf()
                            }
                            val validReports: MutableList<File> = mutableListOf(*filteredFiles)
                            val reportValues: MutableList<ApiRequest> = ArrayList()
                            for (file in validReports) {
                                val report =
                                    InstrumentReport(
                                        file
                                    )
                                // Each valid report becomes one POST to "<application
                                // id>/instruments" with the report text under "crash_shield". A
                                // JSONException while building one request skips only that report.
                                if (report.isValid()) {
                                    val reportParams = JSONObject()
                                    try {
                                        reportParams.put("crash_shield", report.toString())
                                        reportValues.add(
                                            RequestFactory.newPostRequest(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    SdkConfig.getApplicationId()
                                                ), reportParams, RequestCallback(
                                                    3, report
                                                )
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // All requests go out as a single batch, and only when at least one
                            // report was valid; RequestHooks.prepare runs on the batch before the
                            // task starts on the SDK executor.
                            if (reportValues.isNotEmpty()) {
                                val requestForFensaTixReports =
                                    RequestBatch(reportValues)
                                RequestHooks.prepare(requestForFensaTixReports)
                                RequestTask(requestForFensaTixReports)
                                    .executeOnExecutor(SdkConfig.getExecutor())
                            }
                        }
                        ShieldHandler.enabled = true
                    }
                    // Runs on every enabled call, whether or not the FensaTix check passed.
                    v_2.c(
                        t_2.ThreadCheck
                    )
                }
            }

            // Gathers error report files, keeps those with both a message and a timestamp, sorts
            // them and uploads at most the first 1000 under "error_reports". The callback receives
            // the full kept list, not the capped array: with 1500 valid files, 1000 are sent and
            // RequestCallback gets all 1500.
            0x17 -> {
                if (onOff) {
                    if (UserSettings.isAutoLogEnabled()
                        && !p0_2.M()){
                    val errorReportDir =
                        InstrumentFiles.reportDir()
                    var filteredFiles: Array<File> = arrayOf()
                    if (errorReportDir != null) {
                        filteredFiles = errorReportDir.listFiles(
                            n0_2(
                                4
                            )
                        ) ?: arrayOf()
                    }
                    val validReports: MutableList<File> =
                        mutableListOf(*filteredFiles)
                    val errorReports: MutableList<ErrorReport> = ArrayList<ErrorReport>()
                    for (file in validReports) {
                        val report =
                            ErrorReport(
                                file
                            )
                        if (report.message != null
                            && report.timestamp != null) {
                            errorReports.add(report)
                        }
                    }
                    // Sorting happens before the cap, so ReportOrder(2) decides which 1000 reports
                    // are sent when there are more.
                    Collections.sort(
                        errorReports,
                        ReportOrder(2))
                    val errorReportsToSend = JSONArray()
                    var i = 0
                    while (i < errorReports.size && i < 1000) {
                        errorReportsToSend.put(errorReports[i])
                        i++
                    }
                    // Called even when no report survived, in which case the array is empty.
                    InstrumentFiles.sendReports(
                        "error_reports",
                        errorReportsToSend, RequestCallback(
                            4,
                            errorReports
                        ))
                    }
                }
            }

            else -> scheduleMonitoring(onOff)
        }
    }

    /**
     * Types 0x0 to 0x5 each pick one Transition curve; any other type, for example 0x1C, uses
     * Transition.e.
     */
    override fun getInterpolation(input: Float): Float {
        when (type) {
            0x0 -> return Transition.c(input)

            0x1 -> return Transition.d(input)

            0x2 -> return Transition.a(input)

            0x3 -> return Transition.b(input)

            0x4 -> return Transition.g(input)

            0x5 -> return Transition.h(input)
        }
        return Transition.e(input)

    }

    /**
     * Type 0x1C scales both axes by the same animated value; every other type moves the view
     * horizontally. The animated value must be a Float, or the cast throws ClassCastException.
     */
    override fun g(valueAnimator: ValueAnimator, view: View) {
        when (type) {
            0x1C -> {
                val f = valueAnimator.animatedValue as Float
                view.scaleX = f
                view.scaleY = f
            }

            else -> {
                view.translationX = valueAnimator.animatedValue as Float
            }
        }
    }

    /**
     * Types 0x3 to 0x5 treat the value as a DrmListener and report the matching key event; all
     * other types treat it as a PeriodHolder and release its period. A value of the wrong class
     * throws ClassCastException.
     */
    override fun accept(v: Any?) {
        when (type) {
            0x3 -> (v as DrmListener).onKeysLoaded()

            0x4 -> (v as DrmListener).onKeysRestored()

            0x5 -> (v as DrmListener).onKeysRemoved()

            else -> (v as PeriodHolder).period.release()
        }
    }

    /**
     * Type 0x1B lists transport contexts, 0x1C always throws, and every other type reads column 0
     * of the cursor's next row as a long. A cursor with no further row yields 0L.
     */
    override fun apply(c: Any?): Any? {
        when (type) {
            0x1B -> {
                val database = c as SQLiteDatabase
                // The join yields one row per event, so DISTINCT is needed: a context with three
                // events would otherwise be mapped three times. Contexts with no events are left
                // out.
                return EventStore.useCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ), ContextRowMapper(1)
                ) as List<*>
            }

            0x1C -> {
                val cause = c as Throwable
                // Wraps the given cause, so the original failure stays reachable through getCause.
                throw LockTimeoutException("Timed out while trying to open db.", cause)
            }

            else -> {
                val cursor = c as Cursor
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
        }
    }

    override fun bind(v: Any?, flags: Flags) {
        // Only casts v to a nullable DispatchListener; a value of another class throws
        // ClassCastException, and nothing else happens.
        v as DispatchListener?
    }

    /**
     * Types 0x0 to 0x7 return a registrar result, one of three ExecutorsRegistrar executors or the
     * main-thread executor. Any other type builds a UserAgentSource from the container's set of
     * VersionEntry and the shared VersionRegistry.
     */
    override fun getComponents(container: ServiceContainer): Any {
        val output:Any =
            when(type){
                0x0 -> {
                    AbtRegistrar.a(container)
                }
                0x1 -> {
                    ExecutorsRegistrar.a.get() as ScheduledExecutorService
                }
                0x2 -> {
                    ExecutorsRegistrar.c.get() as ScheduledExecutorService
                }
                0x3 -> {
                    ExecutorsRegistrar.b.get() as ScheduledExecutorService
                }
                0x4 -> {
                    MainThreadExecutor.INSTANCE
                }
                0x5 -> {
                    TransportRegistrar.a(container)
                }
                0x6 -> {
                    FirebaseInstallationsRegistrar.a(container)
                }
                0x7 -> {
                    FirebaseMessagingRegistrar.a(container)
                }
                else -> {
                    val versionSet = container.setOf(VersionEntry::class.java)
                    // Reads the registry once without a lock, then reads it again under the class
                    // lock, so two threads that both saw null still create only one
                    // VersionRegistry.
                    var registry = VersionRegistry.instance
                    if (registry == null) {
                        synchronized(VersionRegistry::class.java) {
                            registry = VersionRegistry.instance
                            if (registry == null) {
                                registry = VersionRegistry(0)
                                VersionRegistry.instance = registry
                            }
                        }
                    }
                    UserAgentSource(
                        versionSet,
                        registry
                    )
                }
            }
        return output
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Type 0x7 calls FlacLibrary.isAvailable statically through reflection and returns
     * FlacExtractor's constructor taking an int only when the result equals true; a false, null or
     * non-Boolean result gives null. Other types return MidiExtractor's no-argument constructor. A
     * missing class throws ClassNotFoundException, and a class that is not a ContainerExtractor
     * makes asSubclass throw ClassCastException.
     */
    fun getExtractorConstructor(): Constructor<*>? {
                 return when (type) {
                     0x7 -> {
                         if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(
                                 null)) {
                             Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                                 .asSubclass(
                                     ContainerExtractor::class.java
                                 ).getConstructor(Int::class.javaPrimitiveType)
                         } else null
                     } else -> {
                     Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                         .asSubclass(
                             ContainerExtractor::class.java
                         )
                         .getConstructor()
                    }
                 }
    }

    /**
     * Type 0xA ranks names starting with "OMX.google" or "c2.android" at 1, and the exact name
     * "OMX.MTK.AUDIO.DECODER.RAW" at -1 below SDK 26. For example, "c2.android.aac.decoder" scores
     * 1 under 0xA but 0 under any other type, where only the "OMX.google" prefix scores.
     */
    override fun rankCodec(o: Any?): Int {
        val name = (o as CodecEntry).name
        return when (type) {
            0xA -> if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else if (
                Platform.sdkInt < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            else -> if (name.startsWith("OMX.google")) 1 else 0
        }
    }

    /**
     * Each type rebuilds one value class from keys produced by that class's keyForField or by
     * Integer.toString in radix 36. Missing keys take defaults chosen per branch, and the branch
     * states which keys are required.
     */
    override fun fromBundle(bundle: Bundle): BundleValue {
        val trackSetCreator = TrackSet.creator
        when (type) {
            0x0 -> {
                // The track set bundle under field 0 is required, and !! throws
                // NullPointerException without it. The arrays under fields 1 and 3 go to d_2.v
                // together with fresh arrays sized to the track set's length.
                val bundle1 = bundle.getBundle(TrackGroupInfo.keyForField(
                    0))!!
                val o1 = trackSetCreator.fromBundle(bundle1) as TrackSet
                val ints = com.bumptech.glide.d_2.v(bundle.getIntArray(
                    TrackGroupInfo.keyForField(
                        1)), IntArray(o1.length)) as IntArray
                val bools = com.bumptech.glide.d_2.v(bundle.getBooleanArray(
                    TrackGroupInfo.keyForField(
                        3)), BooleanArray(o1.length)) as BooleanArray
                val z1 = bundle.getBoolean(
                    TrackGroupInfo.keyForField(
                        4), false)
                return TrackGroupInfo(o1, z1, ints, bools)
            }

            0xE -> {
                // In radix 36, Integer.toString gives "0" and "1" for 0 and 1. A missing list
                // gives the empty FixedList, and a missing string gives "".
                val list: ArrayList<Bundle>? = bundle.getParcelableArrayList(
                    Integer.toString(
                        0, 36))
                val formats: FixedList<*>
                formats = if (list == null) {
                    ArrayFixedList.EMPTY
                } else {
                    com.bumptech.glide.e_2.n(StreamFormat.creator, list)
                }
                val string = bundle.getString(Integer.toString(
                    1, 36), "")
                val formatArray = formats.toArray(arrayOfNulls<StreamFormat>(0)) as Array<StreamFormat>
                return TrackSet(
                    string,
                    formatArray
                )
            }

            0xF -> {
                val list: ArrayList<Bundle>? = bundle.getParcelableArrayList(
                    Integer.toString(
                        0, 36))
                val p1: TrackSetArray
                val o1s: Array<TrackSet?>
                // A missing list yields a TrackSetArray over a zero-length array rather than null.
                if (list == null) {
                    o1s = arrayOfNulls<TrackSet>(0)
                    p1 = TrackSetArray(
                        o1s
                    )
                } else {
                    o1s = com.bumptech.glide.e_2.n(trackSetCreator, list).toArray(arrayOfNulls<TrackSet>(0))
                    p1 = TrackSetArray(o1s)
                }
                return p1
            }

            0x10 -> {
                // Nested bundles go through AdBreak.creator in list order. Field 2 defaults to 0,
                // field 3 defaults to -Long.MAX_VALUE and field 4 defaults to 0 through getInt.
                val list: ArrayList<Bundle>? = bundle.getParcelableArrayList(AdSchedule.keyForField(
                    1))
                val arr: Array<AdBreak>
                arr = if (list == null) {
                    emptyArray()
                } else {
                    Array(
                        list.size,
                        { idx ->
                            AdBreak.creator.fromBundle(list[idx]) as AdBreak
                        })
                }
                val l = bundle.getLong(AdSchedule.keyForField(
                    2), 0)
                val l2 = bundle.getLong(AdSchedule.keyForField(
                    3),
                    -Long.MAX_VALUE
                )
                val i1 = bundle.getInt(AdSchedule.keyForField(
                    4))
                return AdSchedule(
                    null,
                    arr,
                    l,
                    l2,
                    i1
                )
            }

            0x11 -> {
                // Fields 1 and 7 default to -1, and fields 0 and 5 default to 0. A missing URI
                // list, int array or long array becomes an empty array, so the AdBreak never
                // receives null arrays.
                val l = bundle.getLong(AdBreak.keyForField(
                    0))
                val i1 = bundle.getInt(AdBreak.keyForField(
                    1),
                    -1
                )
                val i2 = bundle.getInt(AdBreak.keyForField(
                    7),
                    -1
                )
                val list: ArrayList<Uri>? =
                    bundle.getParcelableArrayList(AdBreak.keyForField(
                        2))
                val intArray = bundle.getIntArray(AdBreak.keyForField(
                    3))
                val longArray = bundle.getLongArray(AdBreak.keyForField(
                    4))
                val l2 = bundle.getLong(AdBreak.keyForField(
                    5))
                val z1 = bundle.getBoolean(AdBreak.keyForField(
                    6))
                val ints =
                    intArray ?: IntArray(0)
                val uris: Array<Uri> =
                    list?.toTypedArray() ?: arrayOf()
                val ls = longArray ?: LongArray(0)
                return AdBreak(
                    l,
                    i1,
                    i2,
                    ints,
                    uris,
                    ls,
                    l2,
                    z1
                )
            }

            0x14 -> {
                val sequence: CharSequence? = bundle.getCharSequence(Caption.keyForField(
                    0))
                val alignment: Layout.Alignment? = bundle.getSerializable(Caption.keyForField(
                    1)) as Layout.Alignment?
                val alignment1: Layout.Alignment? = bundle.getSerializable(Caption.keyForField(
                    2)) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(Caption.keyForField(
                    3))
                var f1: Float
                var i1: Int
                // The float under key 4 and the int under key 5 are read only as a pair. If the
                // bundle holds key 4 but not key 5, both fall back to the sentinels
                // -Float.MAX_VALUE and Integer.MIN_VALUE, and the stored float is dropped.
                if (bundle.containsKey(Caption.keyForField(
                        4)) && bundle.containsKey(Caption.keyForField(
                        5)
                    )
                ) {
                    f1 = bundle.getFloat(Caption.keyForField(
                        4))
                    i1 = bundle.getInt(Caption.keyForField(
                        5))
                } else {
                    i1 = Integer.MIN_VALUE
                    f1 = -Float.MAX_VALUE
                }
                val i2 =
                    if (bundle.containsKey(Caption.keyForField(
                            6))
                    ) bundle.getInt(Caption.keyForField(
                        6)
                    ) else Integer.MIN_VALUE
                val f2 =
                    if (bundle.containsKey(Caption.keyForField(
                            7))
                    ) bundle.getFloat(Caption.keyForField(
                        7)
                    ) else -Float.MAX_VALUE
                val i3 =
                    if (bundle.containsKey(Caption.keyForField(
                            8))
                    ) bundle.getInt(Caption.keyForField(
                        8)
                    ) else Integer.MIN_VALUE
                var f3: Float
                var i4: Int
                // Keys 10 and 9 are also read only as a pair, with the same sentinels when either
                // one is missing.
                if (bundle.containsKey(Caption.keyForField(
                        10)
                    ) && bundle.containsKey(Caption.keyForField(
                        9)
                    )
                ) {
                    f3 = bundle.getFloat(Caption.keyForField(
                        10))
                    i4 = bundle.getInt(Caption.keyForField(
                        9))
                } else {
                    i4 = Integer.MIN_VALUE
                    f3 = -Float.MAX_VALUE
                }
                val f4 =
                    if (bundle.containsKey(Caption.keyForField(
                            11))
                    ) bundle.getFloat(Caption.keyForField(
                        11)
                    ) else -Float.MAX_VALUE
                val f5 =
                    if (bundle.containsKey(Caption.keyForField(
                            12))
                    ) bundle.getFloat(Caption.keyForField(
                        12)
                    ) else -Float.MAX_VALUE
                var i5: Int
                var z1: Boolean
                // Key 13 supplies i5 and provisionally sets z1; without it, i5 takes the default
                // shown below.
                if (bundle.containsKey(Caption.keyForField(
                        13)
                    )
                ) {
                    z1 = true
                    i5 =
                        bundle.getInt(Caption.keyForField(
                            13))
                } else {
                    z1 = false
                    i5 = -16777216
                }
                // z1 ends up true only when key 13 is present and the boolean under key 14 is
                // true. With key 13 but no true at key 14, z1 becomes false while i5 keeps the
                // stored value.
                z1 = if (!bundle.getBoolean(
                        Caption.keyForField(
                            14),
                        false
                    )
                ) false else z1
                val i6 =
                    if (bundle.containsKey(Caption.keyForField(
                            15))
                    ) bundle.getInt(Caption.keyForField(
                        15)
                    ) else Int.MIN_VALUE
                // Unlike the other optional floats, field 16 defaults to 0.0f rather than
                // -Float.MAX_VALUE.
                val f6 =
                    if (bundle.containsKey(Caption.keyForField(
                            16))
                    ) bundle.getFloat(Caption.keyForField(
                        16)
                    ) else 0.0f
                return Caption(
                    sequence,
                    alignment,
                    alignment1,
                    bitmap,
                    f1,
                    i1,
                    i2,
                    f2,
                    i3,
                    i4,
                    f3,
                    f4,
                    f5,
                    z1,
                    i5,
                    i6,
                    f6
                )
            }

            0x17 -> {
                // Fields 0 and 2 default to -1, so a missing one makes the condition passed to
                // c_2.t false. The int array under field 1 is required, and !! throws
                // NullPointerException without it.
                val i1 = bundle.getInt(ChoiceOverride.keyForField(
                    0),
                    -1
                )
                val intArray = bundle.getIntArray(ChoiceOverride.keyForField(
                    1))
                val i2 = bundle.getInt(ChoiceOverride.keyForField(
                    2),
                    -1
                )
                com.bumptech.glide.c_2.t(
                    i1 >= 0 && i2 >= 0
                )
                return ChoiceOverride(
                    i1,
                    i2,
                    intArray!!
                )
            }

            0x18 -> {
                // Both the track set bundle under "0" and the int array under "1" are required
                // through !!. An empty array gives Collections.emptyList, and a non-empty one is
                // wrapped whole, from index 0 to its size, in an IntArrayList.
                val bundle1 = bundle.getBundle(Integer.toString(
                    0, 36))!!
                val o1 = trackSetCreator.fromBundle(bundle1) as TrackSet
                val intArray = bundle.getIntArray(Integer.toString(
                    1, 36))!!
                val list: List<Int> =
                    if (intArray.isEmpty()) Collections.emptyList() else IntArrayList(
                        0,
                        intArray.size,
                        intArray
                    )
                return GroupOverride(o1, list)
            }

            0x1A -> {
                // The three ints default to -1 and the byte array may be null. The constructor
                // takes the values in the order i1, byteArray, i2, i3, not the order they are read
                // in.
                val i1 = bundle.getInt(ColorSpec.keyForField(
                    0),
                    -1
                )
                val i2 = bundle.getInt(ColorSpec.keyForField(
                    1),
                    -1
                )
                val i3 = bundle.getInt(ColorSpec.keyForField(
                    2),
                    -1
                )
                val byteArray = bundle.getByteArray(ColorSpec.keyForField(
                    3))
                return ColorSpec(
                    i1,
                    byteArray,
                    i2,
                    i3
                )
            }
            else -> {
                // The three ints default to 0 and the float under field 3 defaults to 1.0f, which
                // is passed to FrameSize as its second argument.
                val i1 = bundle.getInt(FrameSize.keyForField(
                    0), 0)
                val i2 = bundle.getInt(FrameSize.keyForField(
                    1), 0)
                val i3 = bundle.getInt(FrameSize.keyForField(
                    2), 0)
                val f1 = bundle.getFloat(FrameSize.keyForField(
                    3), 1.0f)
                return FrameSize(
                    i1,
                    f1,
                    i2,
                    i3
                )
            }
        }
    }

    /**
     * Every type leaves release empty.
     */
    override fun release() {}

    /**
     * Only casts p1 to DispatchListener and reads its class; a value of another class throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        (p1 as DispatchListener).javaClass
    }

    companion object {

        // Starts the periodic ANR check at most once.
        private fun scheduleMonitoring(enabled: Boolean) {
            // A false value returns at once, so this path never stops a poll that is already
            // running.
            if (!enabled) {
                return
            }
            // started.getAndSet(true) runs under the class lock, so only the first enabled call
            // gets past it. The flag is set before pending reports are sent and before scheduling,
            // so if scheduling later throws, later calls still return here and do not try again.
            synchronized(AnrWatch::class.java) {
                if (ShieldHandler.isShielded(
                        AnrWatch::class.java)) {
                    return
                }
                try {
                    if (AnrWatch.started.getAndSet(true)) {
                        return
                    }
                    if (UserSettings.isAutoLogEnabled()) {
                        AnrWatch.sendPendingReports()
                    }
                    if (ShieldHandler.isShielded(
                            AnrPoller::class.java)) {
                        return
                    }
                } catch (th: Throwable) {
                    ShieldHandler.shield(AnrWatch::class.java,
                        th
                    )
                    return
                }
                try {
                    // The check runs at once and then every 500 milliseconds for as long as the
                    // scheduler runs it.
                    AnrPoller.scheduler.scheduleAtFixedRate(
                        AnrPoller.checkTask,
                        0,
                        500,
                        TimeUnit.MILLISECONDS
                    )
                } catch (th: Throwable) {
                    try {
                        // If shielding AnrPoller itself throws, the failure is recorded against
                        // AnrWatch instead, so nothing escapes to b's caller.
                        ShieldHandler.shield(AnrPoller::class.java,
                            th
                        )
                    } catch (th2: Throwable) {
                        ShieldHandler.shield(AnrWatch::class.java,
                            th2
                        )
                    }
                }
            }
        }

        // WebM and Matroska streams get the Matroska parser, everything else the fragmented MP4 one.
        @JvmStatic
        fun createExtractor(i:Int, format: StreamFormat, enableExtraTrack: Boolean, list: MutableList<StreamFormat>?, output: OutputSink?): ChunkParser? {
            // Text MIME types get no parser and return null. A null MIME type goes to the
            // fragmented MP4 branch. For example, "video/webm; codecs=vp9" matches by prefix and
            // gets MkvExtractor(1), while "video/mp4" gets Fmp4Extractor with flag 4, or 0 when
            // enableExtraTrack is false. The Matroska branch ignores the flag, list and output.
            var additionalTrackTypes = 4
            val mainType: String? = format.containerMimeType
            if (MimeTypeUtil.isText(mainType)) {
                return null
            }
            val extractor: ContainerExtractor =
                if (mainType == null ||
                    !mainType.startsWith("video/webm")
                    && !mainType.startsWith("audio/webm") &&
                    !mainType.startsWith("application/webm")
                    && !mainType.startsWith("video/x-matroska")
                    && !mainType.startsWith("audio/x-matroska"
                    ) && !mainType.startsWith("application/x-matroska")) {
                if (!enableExtraTrack) {
                    additionalTrackTypes = 0
                }
                Fmp4Extractor(
                    additionalTrackTypes,
                    null,
                    null,
                    list,
                    output
                )
            } else {
                MkvExtractor(1)
            }
            // The index i and the format are passed to ChunkParser unchanged, together with
            // whichever extractor was chosen.
            return ChunkParser(
                extractor,
                i,
                format
            )
        }
    }
}
