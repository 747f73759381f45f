/*
 * Adapts one object to many loader, decoder, extractor and codec interfaces, with the `kind` field
 * choosing behaviour in several methods. Files are opened as read-only ParcelFileDescriptors,
 * which `setDataSource` passes to a MediaMetadataRetriever and `recycle` closes. `writeTo` and
 * `readFrom` form a matching pair that frames a SenderBlock payload with a length prefix and a
 * trailing short. The companion object reads access tokens from TokenStore or builds them from
 * JSON.
 */
package io.sentry.hints

import app.util.ResourceHolder

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.LifecycleListener
import com.facebook.AccessToken
import com.facebook.internal.a0_2
import com.facebook.internal.p0_2
import com.facebook.internal.p_2

import config.DebugFlags

import extractor.DiscardingTrackTarget
import extractor.SeekIndex
import extractor.TrackSink
import extractor.TrackTarget

import video.ByteBufferDataSource
import video.DecodeListener
import video.RetrieverSource

import auth.SdkException
import auth.SdkSettings
import auth.TokenSource
import auth.TokenStore

import analytics.ProtocolDataInputStream
import analytics.ProtocolDataOutputStream
import analytics.SenderBlock
import analytics.StreamCodec

import animation.KeyframeSource
import buffers.BufferFiles
import executor.FailureStrategy
import files.FileHandleOpener
import io.sentry.android.core.d_2
import recycling.BitmapRecycler
import values.AnimationFrame

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import load.ApplicationComponent
import load.ResourceWriter

/**
 * `kind` defaults to 1. Kind 0 lets `close` and `stop` return and makes `createTarget` return a
 * discarding target. Kind 1 selects 2-byte length prefixes, kind 5 ignores load failures, and kind
 * 9 reads ByteBuffer sources.
 */
class h_2(@JvmField var kind: Int = 1) : DecodeListener, FileHandleOpener, FailureStrategy, RetrieverSource, KeyframeSource,
    ResourceWriter, DebugFlags, com.bumptech.glide.manager.f, com.bumptech.glide.manager.g_2, TrackSink, StreamCodec {
    // Kinds without a dedicated variant fall back to 17.
    constructor(newKind: Int, extra: Int) : this(when (newKind) {
        // For example, 22, 16 and 0 all become 17, while 29 stays 29. No mapped value is 0, 1, 5
        // or 9, so instances built here always take the else branches of the kind-dependent
        // methods below.
        17 -> 17
        18 -> 18
        19 -> 19
        20 -> 20
        21 -> 21
        23 -> 23
        24 -> 24
        25 -> 25
        26 -> 26
        27 -> 27
        28 -> 28
        29 -> 29
        else -> 17
    })

    override fun getResourceClass(): Class<out Any?>? = ParcelFileDescriptor::class.java

    override fun release(bitmap: Bitmap?, recycler: BitmapRecycler?) {}

    /**
     * Only kind 0 returns quietly; every other kind throws UnsupportedOperationException.
     */
    override fun close(seekIndex: SeekIndex?) {
        when (this.kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun clear() {}

    override fun setAlpha(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getDefaultOptions(): AnimationFrame? {
        throw IllegalStateException("not implemented")
    }

    override fun addListener(listener: LifecycleListener?) {
        // The listener is started at once and is not kept, so `removeListener` has nothing to
        // undo. A null listener fails the `!!` check.
        listener!!.onStart()
    }

    // 268435456 opens the file read-only
    override fun openFile(file: File?): Any? = ParcelFileDescriptor.open(file, 268435456)

    override fun hasAlpha(value: Float): Boolean = false

    override fun isEmpty(): Boolean = true

    override fun removeListener(listener: LifecycleListener?) {}

    override fun getSize(options: ApplicationComponent?): Int = 1

    /**
     * Frame layout is a length prefix (short for kind 1, int otherwise), then the payload bytes,
     * then a zero short. For example, kind 1 with a 5-byte payload writes 2 + 5 + 2 = 9 bytes. A
     * null value writes nothing.
     */
    override fun writeTo(stream: OutputStream?, value: Any?) {
        val dataPackage = value as SenderBlock?
        if (dataPackage != null) {
            val out = ProtocolDataOutputStream(stream, 1)
            val payloadSize = dataPackage.payload.size
            if (kind == 1) {
                out.writeShort(payloadSize)
            } else {
                out.writeInt(payloadSize)
            }
            out.write(dataPackage.payload)
            out.writeShort(0)
            out.flush()
        }
    }

    /**
     * Mirrors `writeTo`, so both sides must use the same kind. Under kind 1 the prefix is read
     * unsigned (0 to 65535); otherwise a signed int is read, and a negative int is rejected below.
     */
    override fun readFrom(`is`: InputStream?): Any? {
        val `in`: DataInputStream = ProtocolDataInputStream(`is`, 1)
        val dataPackage = SenderBlock()
        val size = if (kind == 1) {
            `in`.readUnsignedShort()
        } else {
            `in`.readInt()
        }

        if (size < 0) {
            throw IOException("Invalid payload size: $size")
        }

        // A zero size yields null rather than an empty block. A block written with an empty
        // payload therefore reads back as null.
        if (size == 0) {
            // trailing short is read and discarded
            `in`.readUnsignedShort()
            return null
        } else {
            val payload = readPayload(`in`, size)
            dataPackage.payload = payload
            // trailing short is read and discarded
            `in`.readUnsignedShort()
        }

        return dataPackage
    }

    /**
     * Copies exactly `size` bytes through a buffer of at most 8192 bytes and loops on short reads.
     * For size 20000, each read requests at most 8192, 8192 and then 3616 bytes. If the stream
     * ends early, EOFException is thrown.
     */
    private fun readPayload(input: DataInputStream, size: Int): ByteArray {
        val chunk = ByteArray(minOf(size, 8192))
        val buffer = ByteArrayOutputStream(chunk.size)
        var remaining = size
        while (remaining > 0) {
            val n = input.read(chunk, 0, minOf(remaining, chunk.size))
            if (n < 0) throw EOFException()
            buffer.write(chunk, 0, n)
            remaining -= n
        }
        return buffer.toByteArray()
    }

    override fun reset() {}

    /**
     * `data` must be a ResourceHolder wrapping a GifDrawable, or the casts throw. An IOException
     * from writing the buffer is logged when WARN is loggable and turns into a false result
     * instead of propagating.
     */
    override fun encode(data: Any?, file: File?, options: ApplicationComponent?): Boolean {
        val drawable = (data as ResourceHolder).get() as GifDrawable
        return try {
            BufferFiles.writeToFile(drawable.getBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                d_2.u("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * Kind 9 expects a ByteBuffer source. Every other kind expects a ParcelFileDescriptor, such as
     * the one `openFile` returns.
     */
    override fun setDataSource(retriever: MediaMetadataRetriever?, source: Any?) {
        when (this.kind) {
            9 ->
                retriever!!.setDataSource(ByteBufferDataSource(source as ByteBuffer))
            else ->
                retriever!!.setDataSource((source as ParcelFileDescriptor).getFileDescriptor())
        }
    }

    override fun stop() {
        when (this.kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onResourceReady(value: Any?) {}

    override fun getAspectRatio(): Float = 1F

    override fun getProgress(): Float = 0F

    /**
     * Kind 5 swallows the failure. Every other kind rethrows it wrapped in a RuntimeException with
     * `t` as the cause.
     */
    override fun onLoadFailed(t: Throwable?) {
        when (this.kind) {
            5 -> return
            else -> throw RuntimeException("Request threw uncaught throwable", t)
        }
    }

    /**
     * `id` and `type` do not affect the result.
     */
    override fun createTarget(id: Int, type: Int): TrackTarget {
        when (this.kind) {
            0 -> {
                return DiscardingTrackTarget()
            }
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Pairs with `openFile`: the descriptor opened there is closed here. A value of any other type
     * throws ClassCastException.
     */
    override fun recycle(value: Any?) {
        (value as ParcelFileDescriptor).close()
    }

    /**
     * Locks on this instance. If `a0_2.b` returns null for the current application id, the result
     * comes from `p_2.d.u()`; otherwise it is the `e` field of the returned object.
     */
    @Synchronized
    fun getCachedSettings(): p_2? {
        val applicationId = SdkSettings.getApplicationId()
        val facebookSettingsState = a0_2.b(applicationId) ?: return p_2.d.u()
        return facebookSettingsState.e
    }

    companion object {
        @JvmStatic
        fun hasValidAccessToken(): Boolean {
            val token = TokenStore.Companion.getInstance().currentAccessToken
            return token != null && !Date().after(token.d)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseAccessToken(jsonObject: JSONObject): AccessToken {
            val version: Int = jsonObject.getInt("version")
            if (version > 1) {
                throw SdkException("Unknown AccessToken serialization format.")
            }
            val token: String = jsonObject.getString("token")
            val expiresMillis: Long = jsonObject.getLong("expires_at")
            val permissionsArray: JSONArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray: JSONArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray: JSONArray? = jsonObject.optJSONArray("expired_permissions")
            val lastRefreshMillis: Long = jsonObject.getLong("last_refresh")
            val source: TokenSource = TokenSource.valueOf(jsonObject.getString("source"))
            val applicationId: String = jsonObject.getString("application_id")
            val userId: String = jsonObject.getString("user_id")
            // An absent key gives 0 here, which becomes the epoch Date.
            val dataAccessExpirationMillis = jsonObject.optLong("data_access_expiration_time", 0L)
            val dataAccessExpirationTime = Date(dataAccessExpirationMillis)
            val graphDomain: String? = jsonObject.optString("graph_domain", null)
            return AccessToken(
                token,
                applicationId,
                userId,
                p0_2.R(permissionsArray),
                p0_2.R(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList() else p0_2.R(expiredPermissionsArray),
                source,
                Date(expiresMillis),
                Date(lastRefreshMillis),
                dataAccessExpirationTime,
                graphDomain)
        }

        @JvmStatic
        fun currentAccessToken(): AccessToken? = TokenStore.Companion.getInstance().currentAccessToken
    }
}
