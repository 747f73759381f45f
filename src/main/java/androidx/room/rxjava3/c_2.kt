/*
 * Implements several unrelated callback interfaces in one class, choosing the work by kind and
 * casting target and payload to the types that branch needs. In a, kind 0 hands table names, a
 * database and the emitter to RxRoom.g, and any other kind starts playback of a local file with a
 * listener that holds the emitter. call runs a single read or write on a wrapped stream and
 * returns a count or flag. writeAnrMarker stores a timestamp in a cache file, and f passes a g_2
 * built from the gestures, the scope and the options to the scope.
 */
package androidx.room.rxjava3

import android.net.Uri

import androidx.camera.core.processing.g_2
import androidx.room.RoomDatabase

import fa.b

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.l0_2
import io.sentry.r1_2
import io.sentry.s1_2

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.v_2

import app.media2.PlayerEventListener
import app.media2.VideoPlaybackManager

import y9.d_2

/**
 * Each branch casts target and payload without checking, so a kind paired with the wrong argument
 * types fails with ClassCastException.
 */
class c_2(val kind: Int, val target: Any?, val payload: Any?) : d_2, s1_2, io.sentry.instrumentation.file.a_2 {
    override fun a(emitter: b) {
        when (kind) {
            0 -> RxRoom.g(target as Array<String>, payload as RoomDatabase, emitter)
            else -> {
                val manager = target as VideoPlaybackManager
                val file = payload as File
                val uri = Uri.fromFile(file).toString()
                val mediaItem = manager.mediaItemFactory.create(uri)
                val stateRef = kotlin.jvm.internal.s_2()
                val listenerRef = v_2<PlayerEventListener>()
                val listener = PlayerEventListener(stateRef, emitter, listenerRef, manager)
                // The listener gets listenerRef while its d is still empty; filling d afterwards
                // lets the listener reach its own instance through the ref.
                listenerRef.d = listener
                val player = manager.player
                player.n(listener)
                player.W(mediaItem)
                player.a()
            }
        }
    }

    fun writeAnrMarker(hint: Any?) {
        val cache = target as io.sentry.android.core.cache.a_2
        val options: SentryOptions = payload as SentryAndroidOptions
        val reported = hint as io.sentry.android.core.v_2
        val timestamp = reported.a()
        val logger: ILogger = options.logger
        logger.log(SentryLevel.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp)
        val cacheOptions: SentryOptions = cache.d
        val cacheDirPath = cacheOptions.cacheDirPath
        // Without a cache directory the marker is skipped, and only a debug message records it.
        if (cacheDirPath == null) {
            cacheOptions.logger.log(SentryLevel.DEBUG, "Cache dir path is null, the ANR marker will not be written")
        } else {
            // FileOutputStream truncates an existing file, so the marker holds only the latest
            // timestamp, written as decimal text.
            val file = File(cacheDirPath, "last_anr_report")
            try {
                FileOutputStream(file).use { stream ->
                    stream.write(timestamp.toString().toByteArray(io.sentry.cache.b.w))
                    stream.flush()
                }
            } catch (e: Throwable) {
                cacheOptions.logger.log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e)
            }
        }
    }

    override fun call(): Any {
        return when (kind) {
            4 -> {
                val reader = target as io.sentry.instrumentation.file.d_2
                val result = payload as AtomicInteger
                // The byte read is stored in result, and the branch returns 1 when a byte came
                // back and 0 at -1: a byte of 65 gives result 65 and a return of 1.
                val read = reader.d.read()
                result.set(read)
                if (read != -1) 1 else 0
            }
            5 -> {
                val reader = target as io.sentry.instrumentation.file.d_2
                val bs = payload as ByteArray
                reader.d.read(bs)
            }
            else -> {
                val writer = target as io.sentry.instrumentation.file.e_2
                val bs = payload as ByteArray
                writer.d.write(bs)
                // The write branch reports the whole array length as its count.
                bs.size
            }
        }
    }

    override fun f(scope: r1_2) {
        val gestures = target as io.sentry.android.core.internal.gestures.d_2
        val options = payload as l0_2
        scope.d(g_2(gestures, scope, options, 14))
    }
}
