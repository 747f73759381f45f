/*
 * Wraps one delegate object (`target`) behind many unrelated interfaces and uses an integer `kind`
 * tag to tell a few methods which branch to take. Most methods simply cast `target` to the type
 * they need, so each instance is only usable through the methods that match the object it was
 * built with. The field-writing methods send each value to one of two writers: `zzcy` when `kind`
 * is 26 and `zzjc` otherwise. Both writer constructors also store the holder back into the writer.
 * The loader methods fold results over an array of `SequentialLoader`s, and the stream methods
 * read from or wrap an `InputStream`. The remaining methods forward callbacks to a media period,
 * an audio renderer, a task or a connection state object guarded by its lock.
 */
package app.codec;

import analytics.ChainedHandler;
import analytics.HandlerBoundExecutor;
import analytics.JsonSerializer;
import analytics.ReportTask;
import analytics.RtspSession;
import analytics.SessionState;
import analytics.StreamCodec;
import analytics.TaskRunnable;
import analytics.TimedEvent;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import app.dispatch.ActionHandler;
import app.parcel.TagDecoder;

import audio.AudioErrorTask;
import audio.AudioRenderer;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bumptech.glide.manager.n_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.icing.f1_2;
import com.google.android.gms.internal.icing.z1_2;
import com.google.android.gms.internal.icing.zzcl;
import com.google.android.gms.internal.icing.zzcy;
import com.google.android.gms.internal.icing.zzdq;
import com.google.android.gms.internal.icing.zzeh;
import com.google.android.gms.internal.icing.zzex;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.u2_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.zzii;
import com.google.android.gms.internal.measurement.zzjc;
import com.google.android.gms.internal.measurement.zzjy;
import com.google.android.gms.internal.measurement.zzko;
import com.google.android.gms.internal.measurement.zzli;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.ByteReader;
import common.ErrorLogger;

import document.XmlDocument;
import document.XmlDocumentParser;

import errors.ParsingException;

import extractor.InputReader;

import index.IndexEntry;
import index.IndexProvider;

import io.sentry.l2_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import loader.ByteArrayConverter;

import loading.LoadInputStream;
import loading.StreamParser;

import manifest.StreamReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import period.GroupedPeriod;
import period.SampleGroup;

import plugin.Plugin;

import pool.PoolEntry;

import reader.DebugFlags;
import reader.StreamReader;

import source.LoadCallback;
import source.SequentialLoader;
import source.TrackGroup;
import source.TrackGroupArray;

/**
 * One class that implements many interfaces and works out per method how to use its single
 * delegate. A caller must only invoke methods whose cast matches the constructor used, or a
 * `ClassCastException` follows.
 */
public final class DelegatingHolder implements ByteArrayConverter, StreamReader, n_2, StreamCodec, SequentialLoader, IndexProvider, LoadCallback, StreamParser, Plugin, zaj, zabz, z1_2, k3_2, OnSuccessListener, Continuation {
    /**
     * Static and `volatile`, so a reference written by one thread is seen by reads on other
     * threads without extra locking.
     */
    public static volatile DelegatingHolder instance;
    /**
     * Branch selector set by the constructors. The write methods test it for 26, `dispatchAction`
     * for 10 and 11, `getStreamType` for 3 and `toString` for 7. Any other value falls to each
     * switch's default branch.
     */
    public int kind;
    /**
     * The single delegate; its runtime type depends on the constructor. It is final, so the holder
     * never switches delegate after construction, though the object itself may change state.
     */
    public final Object target;

    /**
     * General constructor that stores the tag and delegate as given, with no null check. The typed
     * constructors further down fix the tag for a given delegate type.
     */
    public DelegatingHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Turns an image data URL into a stream over its decoded bytes. The input is checked in three
     * steps, and each failure throws `IllegalArgumentException` with its own message. A null
     * argument fails on the first `startsWith` call with a `NullPointerException`.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Finds the first comma (character code 44), which separates the header from the payload.
        // Only the first comma counts, so commas inside the payload do not move the split.
        int indexOf = dataUrl.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the comma is tested. For "data:image/png;base64,QUJD" the header
        // "data:image/png;base64" ends with ";base64" and passes, while "data:image/png,QUJD"
        // fails here.
        if (!dataUrl.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Decodes everything after the comma with flags 0, the default Android Base64 mode.
        // Payload text that cannot be decoded makes Android's decoder throw
        // `IllegalArgumentException`. An empty payload yields an empty stream.
        return new ByteArrayInputStream(Base64.decode(dataUrl.substring(indexOf + 1), 0));
    }

    /**
     * The index range reported through these index methods starts at 0, and `getAvailableCount`
     * reports one entry from there.
     */
    @Override
    public final long getFirstIndex() {
        return 0L;
    }

    /**
     * Unlike the switched writers, this method casts to `zzcy` regardless of `kind`, so it works
     * only on holders built with the `zzcy` constructor.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        ((zzcy) this.target).zzf(fieldNumber, value);
    }

    /**
     * Reports the smallest buffered position across all loaders in the `target` array, skipping
     * loaders that return `Long.MIN_VALUE`. For example, positions 500, `Long.MIN_VALUE` and 300
     * give 300.
     */
    @Override
    public final long getBufferedPositionUs() {
        long minPositionUs = Long.MAX_VALUE;
        for (SequentialLoader loader : (SequentialLoader[]) this.target) {
            long positionUs = loader.getBufferedPositionUs();
            // `Long.MIN_VALUE` from one loader is left out of the minimum, so a single loader with
            // that answer does not drag the combined result down.
            if (positionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, positionUs);
            }
        }
        // If no loader gave a usable value, including an empty array, the `Long.MAX_VALUE` seed
        // survives and is mapped back to `Long.MIN_VALUE`.
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    /**
     * Writes a list of `Integer` values under one field number, either packed or as one entry per
     * element. The writer is picked by `kind`, and elements that are not `Integer` fail with
     * `ClassCastException`.
     */
    public final void writeInt32List(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // Packed form: one field header, then the total byte size, then the raw elements.
                // The size is summed in a first pass because it must be written before any
                // element.
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    // Each element's size comes from the static helper, and the sum is written
                    // once through `zzp`. For three elements this makes three size calls, one size
                    // write and then three value writes.
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzv(((Integer) list.get(i)).intValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzq(((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                // Unpacked form gives every element its own field entry, so an empty list writes
                // nothing. The packed form still writes a header and a size of 0 for an empty
                // list.
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zze(fieldNumber, ((Integer) list.get(i)).intValue());
                }
                return;
            default:
                // Plain `List` path for the second writer: elements are read with `get` and
                // unboxed from `Integer`, using the same two-pass packed layout as above.
                if (!(list instanceof x1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzg(((Integer) list.get(i)).intValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzk(((Integer) list.get(i)).intValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzk(fieldNumber, ((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                // `x1_2` lists are walked through their own accessors, with the loop bound taken
                // from field `i` instead of `size()`. The packed and unpacked layouts match the
                // plain path.
                x1_2 intList = (x1_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < intList.i; i++) {
                        dataSize += zzjc.zzg(intList.b(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < intList.i; i++) {
                        output.zzk(intList.b(i));
                    }
                    return;
                }
                for (int i = 0; i < intList.i; i++) {
                    ((zzjc) writer).zzk(fieldNumber, intList.b(i));
                }
                return;
        }
    }

    /**
     * Casts to `zzcy` without checking `kind`, so only holders built around a `zzcy` writer can
     * use it.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        ((zzcy) this.target).zzc(fieldNumber, value);
    }

    /**
     * Always reports 1, whatever duration is passed in.
     */
    @Override
    public final long getSpeed(long durationUs) {
        return 1L;
    }

    /**
     * The success result is ignored; every success is turned into a call to the wrapped listener's
     * `onCanceled`.
     */
    @Override
    public final void onSuccess(Object result) {
        ((OnTokenCanceledListener) this.target).onCanceled();
    }

    /**
     * Seeks every loader in the array to the same position, in array order. An empty array makes
     * this a no-op.
     */
    @Override
    public final void seekToUs(long positionUs) {
        for (SequentialLoader loader : (SequentialLoader[]) this.target) {
            loader.seekToUs(positionUs);
        }
    }

    /**
     * Writes a list of `Long` values, packed or unpacked, with the same structure as
     * `writeInt32List`. `c2_2` lists use their own element accessor instead of `get` and unboxing.
     */
    public final void writeInt64List(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            // First writer: the packed size is summed with `zzcy.zzg`, then each value is written
            // through `zzc` after the size.
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzg(((Long) list.get(i)).longValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzc(((Long) list.get(i)).longValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzb(fieldNumber, ((Long) list.get(i)).longValue());
                }
                return;
            default:
                // Second writer with an ordinary list: elements are unboxed from `Long`, sized
                // with `zzjc.zze` and written with `zzh`.
                if (!(list instanceof c2_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zze(((Long) list.get(i)).longValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzh(((Long) list.get(i)).longValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzh(fieldNumber, ((Long) list.get(i)).longValue());
                    }
                    return;
                }
                // `c2_2` path: reads elements through `zzb(i)` up to the count held in field `i`,
                // with the same size-first packed layout.
                c2_2 longList = (c2_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < longList.i; i++) {
                        dataSize += zzjc.zze(longList.zzb(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < longList.i; i++) {
                        output.zzh(longList.zzb(i));
                    }
                    return;
                }
                for (int i = 0; i < longList.i; i++) {
                    ((zzjc) writer).zzh(fieldNumber, longList.zzb(i));
                }
                return;
        }
    }

    /**
     * Always reports one available item, whatever the duration or current time.
     */
    @Override
    public final long getAvailableCount(long durationUs, long nowUs) {
        return 1L;
    }

    /**
     * The `loader` argument is not used. The owning `GroupedPeriod` passes itself to its own
     * callback, so the callback always sees the period rather than the individual child loader.
     */
    @Override
    public final void detachSource(SequentialLoader loader) {
        GroupedPeriod period = (GroupedPeriod) this.target;
        period.callback.detachSource(period);
    }

    /**
     * Runs one of three actions chosen by `kind`. Kinds other than 10 and 11 take the default
     * branch, which needs a `ChainedHandler` target.
     */
    public final void dispatchAction() {
        switch (this.kind) {
            case 10:
                // Kind 10 only flips the static `SessionState` flag on; `target` is not read.
                SessionState.setActive(true);
                break;
            case 11:
                // Kind 11: sets the owning serializer's state to 3 before calling `start()`, so
                // code run by `start()` observes state 3.
                JsonSerializer jsonSerializer = (JsonSerializer) ((TaskRunnable) this.target).owner;
                jsonSerializer.state = 3;
                int instanceCount = JsonSerializer.instanceCount;
                jsonSerializer.start();
                // The owner is read again and its state moves to 4. Queued events are then polled
                // and dispatched one at a time until `peek()` returns null, so events queued
                // during the drain are also sent before the method returns.
                JsonSerializer drainingSerializer = (JsonSerializer) ((TaskRunnable) this.target).owner;
                drainingSerializer.state = 4;
                while (drainingSerializer.pendingEvents.peek() != null) {
                    TimedEvent timedEvent = (TimedEvent) drainingSerializer.pendingEvents.poll();
                    timedEvent.toJsonString();
                    drainingSerializer.dispatch(timedEvent);
                }
                break;
            default:
                // Default branch: wraps this holder in a `ReportTask` with code 5 and submits it
                // to the handler-bound executor. The holder is therefore the payload that the task
                // later works with.
                HandlerBoundExecutor handlerBoundExecutor = (ChainedHandler) this.target;
                ReportTask reportTask = new ReportTask(5, this);
                int sequence = ChainedHandler.sequence;
                handlerBoundExecutor.submit(reportTask);
                break;
        }
    }

    /**
     * Returns a read-only view of the `target` set.
     */
    public final Set getUnmodifiableView() {
        Set unmodifiableSet;
        // The view is built while holding the set's own monitor, so it is created without racing
        // other code that locks the same set. The returned view still reflects later changes to
        // the set.
        synchronized (((Set) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Logs the error, then forwards it to the renderer's event dispatcher on the dispatcher's
     * handler thread.
     */
    public final void onAudioSinkError(Exception error) {
        ErrorLogger.logError("MediaCodecAudioRenderer", "Audio sink error", error);
        l2_2 eventDispatcher = ((AudioRenderer) this.target).eventDispatcher;
        // The handler comes from field `d` of the dispatcher. When it is null the error is only
        // logged, and no listener hears of it.
        Handler handler = (Handler) eventDispatcher.d;
        if (handler != null) {
            handler.post(new AudioErrorTask(eventDispatcher, error, 0));
        }
    }

    /**
     * Called as each sample group finishes preparing. Only the call that brings the pending count
     * to zero or below builds the merged track group list and notifies the callback.
     */
    public final void finishGroupLoading() {
        Object period = this.target;
        // The decrement is written back before the check, so with a count of 3 the first two calls
        // return early and the third proceeds.
        int remaining = ((GroupedPeriod) period).pendingPrepareCount - 1;
        ((GroupedPeriod) period).pendingPrepareCount = remaining;
        if (remaining > 0) {
            return;
        }
        // First pass: counts track groups over all sample groups so the merged array can be sized
        // exactly. Groups with 2 and 3 track groups give an array of 5.
        int totalGroupCount = 0;
        for (SampleGroup sampleGroup : ((GroupedPeriod) period).sampleGroups) {
            sampleGroup.assertPrepared();
            totalGroupCount += sampleGroup.trackGroups.length;
        }
        TrackGroup[] allTrackGroups = new TrackGroup[totalGroupCount];
        int groupIndex = 0;
        // Second pass: copies the track groups in sample-group order into consecutive slots. The
        // merged array is then wrapped in a `TrackGroupArray` and `onPrepared` reports the period.
        for (SampleGroup sampleGroup : ((GroupedPeriod) this.target).sampleGroups) {
            sampleGroup.assertPrepared();
            int groupCount = sampleGroup.trackGroups.length;
            for (int i = 0; i < groupCount; i++) {
                sampleGroup.assertPrepared();
                allTrackGroups[groupIndex] = sampleGroup.trackGroups.get(i);
                groupIndex++;
            }
        }
        ((GroupedPeriod) this.target).trackGroups = new TrackGroupArray(allTrackGroups);
        ((GroupedPeriod) this.target).callback.onPrepared((GroupedPeriod) this.target);
    }

    /**
     * Peeks over consecutive tag headers at the start of the input and decodes only the first tag.
     * It leaves the peek position just past all of them, and returns null if no header is found.
     */
    public final Metadata readMetadata(InputReader input, ActionHandler actionHandler) throws IOException {
        ByteReader byteReader = (ByteReader) this.target;
        Metadata parsedMetadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // Each loop peeks a 10-byte header into the shared reader buffer. Running out of
                // input here ends the loop quietly instead of failing the read.
                input.peekFully(byteReader.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            // Rewinds the reader so the 24-bit tag check reads the 10 bytes just peeked, not stale
            // position state.
            byteReader.setPosition(0);
            // 4801587 is 0x494433, the ASCII bytes "ID3"
            if (byteReader.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips 3 header bytes, then reads the size field. Total tag length adds the 10 header
            // bytes, so a size of 1000 gives 1010.
            byteReader.skipBytes(3);
            int tagSize = byteReader.readSyncSafeInt();
            int tagLength = tagSize + 10;
            // Only the first tag is copied and decoded: its header is moved into a fresh buffer
            // and the body is peeked after it. Later tags are skipped by advancing the peek
            // position by their size.
            if (parsedMetadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(byteReader.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, tagSize);
                parsedMetadata = new TagDecoder(actionHandler).decode(tagLength, tagData);
            } else {
                input.advancePeekPosition(tagSize);
            }
            // Running total of all tag bytes peeked, used to reposition the input once the loop
            // ends.
            peekedBytes += tagLength;
        }
        // Resets the peek position and then advances it by the total, so the next peek starts
        // after the last tag. The read position itself is not moved by this method.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return parsedMetadata;
    }

    /**
     * Clears both references before returning the entry to the pool queue, so pooled entries hold
     * no old values. It is synchronized on the holder, so concurrent recycles queue one at a time.
     */
    public final synchronized void recycle(PoolEntry entry) {
        entry.value = null;
        entry.source = null;
        ((Queue) this.target).offer(entry);
    }

    /**
     * Returns the static `zznu.zza` value; no per-instance state is involved.
     */
    public final int getProtoVersion() {
        return zznu.zza;
    }

    /**
     * Writes one `double` field; `kind` 26 selects the `zzcy` writer and any other kind the `zzjc`
     * writer.
     */
    public final void writeDouble(int fieldNumber, double value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zza(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzb(fieldNumber, value);
                break;
        }
    }

    /**
     * Writes one `float` field, with the writer chosen by `kind` in the same way as `writeDouble`.
     */
    public final void writeFloat(int fieldNumber, float value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zza(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzb(fieldNumber, value);
                break;
        }
    }

    /**
     * Casts straight to `zzjc` and writes through `zzh`, ignoring `kind`.
     */
    public final void writeInt32(int fieldNumber, int value) {
        ((zzjc) this.target).zzh(fieldNumber, value);
    }

    /**
     * Writes one `long` field through `zzcy.zza` for kind 26, otherwise through `zzjc.zzf`.
     */
    public final void writeInt64(int fieldNumber, long value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zza(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzf(fieldNumber, value);
                break;
        }
    }

    /**
     * Writes a byte-string value; only valid for a `zzcy`-backed holder because there is no `kind`
     * check.
     */
    public final void writeBytes(int fieldNumber, zzcl bytes) {
        ((zzcy) this.target).zza(fieldNumber, bytes);
    }

    /**
     * Forwards the message and its schema to the `zzcy` writer in one call; the cast to `zzex`
     * fails for other message types.
     */
    public final void writeGroup(int fieldNumber, f1_2 schema, Object message) {
        ((zzcy) this.target).a(fieldNumber, (zzex) message, schema);
    }

    /**
     * Byte-string write for the `zzjc` writer; the other writer is not supported here.
     */
    public final void writeBytesField(int fieldNumber, zzii bytes) {
        ((zzjc) this.target).zzc(fieldNumber, bytes);
    }

    /**
     * Writes a message between two headers for the same field number, one with marker 3 and one
     * with marker 4. The schema serializes the body into the writer's field `a` in between.
     */
    public final void writeMessageWithSchema(int fieldNumber, u2_2 schema, Object message) {
        zzjc output = (zzjc) this.target;
        zzli typedMessage = (zzli) message;
        // The opening header must precede the schema call and the closing one must follow it, so
        // the body lands between the two markers.
        output.zzj(fieldNumber, 3);
        schema.b(typedMessage, output.a);
        output.zzj(fieldNumber, 4);
    }

    /**
     * Writes a value that may be a byte string or a message; the branch is chosen by the value's
     * runtime type.
     */
    public final void writeObject(int fieldNumber, Object value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // For the `zzcy` writer, `zzcl` values go through `zzb` and anything else is cast
                // to `zzex`, so other types fail with `ClassCastException`.
                if (value instanceof zzcl) {
                    ((zzcy) writer).zzb(fieldNumber, (zzcl) value);
                } else {
                    ((zzcy) writer).zza(fieldNumber, (zzex) value);
                }
                break;
            default:
                // For the `zzjc` writer, `zzii` values go through `zzd` and anything else is cast
                // to `zzli`.
                if (value instanceof zzii) {
                    ((zzjc) writer).zzd(fieldNumber, (zzii) value);
                } else {
                    ((zzjc) writer).zzb(fieldNumber, (zzli) value);
                }
                break;
        }
    }

    /**
     * Writes every list element as its own entry under the same field number; there is no packed
     * form for this method.
     */
    public final void writeStringList(int fieldNumber, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // `zzeh` lists are read through `zzad(i)`, which may return either a `String` or a
                // `zzcl`. Each element is routed to the matching overload.
                if (list instanceof zzeh) {
                    zzeh lazyList = (zzeh) list;
                    for (int i = 0; i < list.size(); i++) {
                        Object element = lazyList.zzad(i);
                        if (element instanceof String) {
                            ((zzcy) writer).zza(fieldNumber, (String) element);
                        } else {
                            ((zzcy) writer).zza(fieldNumber, (zzcl) element);
                        }
                    }
                } else {
                    // Ordinary lists are assumed to hold only `String`s; any other element fails
                    // the cast.
                    for (int i = 0; i < list.size(); i++) {
                        ((zzcy) writer).zza(fieldNumber, (String) list.get(i));
                    }
                }
                break;
            default:
                // The second writer casts every element to `zzii`, regardless of what the first
                // writer would accept.
                for (int i = 0; i < list.size(); i++) {
                    ((zzjc) writer).zzc(fieldNumber, (zzii) list.get(i));
                }
                break;
        }
    }

    /**
     * Writes one `boolean` field to the writer selected by `kind`.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zza(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzb(fieldNumber, value);
                break;
        }
    }

    /**
     * Kind 3 reports `ByteBuffer`, matching `wrapBuffer`; every other kind reports `InputStream`.
     */
    @Override
    public final Class getStreamType() {
        switch (this.kind) {
            case 3:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Boolean-style list writer with packed and unpacked forms. The first writer unboxes `Integer`
     * and sizes with `zzt`, while the second unboxes `Boolean` for plain lists.
     */
    public final void writeBoolList(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzt(((Integer) list.get(i)).intValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzo(((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzc(fieldNumber, ((Integer) list.get(i)).intValue());
                }
                return;
            default:
                // Plain-list path for the second writer: packed form sums `zzjc.zza` sizes, writes
                // the total, then each boolean through `zzb`.
                if (!(list instanceof h1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zza(((Boolean) list.get(i)).booleanValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzb(((Boolean) list.get(i)).booleanValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzb(fieldNumber, ((Boolean) list.get(i)).booleanValue());
                    }
                    return;
                }
                h1_2 booleanList = (h1_2) list;
                if (packed) {
                    ((zzjc) writer).zzj(fieldNumber, 2);
                    throw null;
                }
                throw null;
        }
    }

    /**
     * Writes through `zzjc.zzg`, ignoring `kind`.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        ((zzjc) this.target).zzg(fieldNumber, value);
    }

    /**
     * Wraps the output in a gzip stream and has the delegate codec write into it, so the encoded
     * bytes reach `outputStream` compressed.
     */
    @Override
    public final void writeTo(OutputStream outputStream, Object value) {
        try {
            GZIPOutputStream gzipStream = null;
            try {
                gzipStream = new GZIPOutputStream(outputStream);
                Object codec = this.target;
                // With a null codec or a null value nothing is passed to the codec. The gzip
                // stream has already been created by then.
                if (((StreamCodec) codec) != null && value != null) {
                    ((StreamCodec) codec).writeTo(gzipStream, value);
                }
            } finally {
                // The helper receives the gzip stream in `finally`, so it runs whether the codec
                // succeeds or throws, and also when the constructor failed and the stream is still
                // null.
                com.bumptech.glide.c_2.g(gzipStream);
            }
        } catch (Throwable throwable) {
            // Any failure, including a checked `IOException`, is rethrown unchanged through
            // `rethrow`, so the signature needs no `throws` clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Writes one signed `long`: `zzcy.zzb` for kind 26, otherwise `zzjc.zzh`.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zzb(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzh(fieldNumber, value);
                break;
        }
    }

    /**
     * Returns the given duration unchanged, whatever the index.
     */
    @Override
    public final long getDurationUs(long index, long durationUs) {
        return durationUs;
    }

    /**
     * Reads gzip-compressed data and decodes it with the delegate codec.
     */
    @Override
    public final Object readFrom(InputStream inputStream) throws IOException {
        try {
            GZIPInputStream gzipStream = null;
            try {
                gzipStream = new GZIPInputStream(inputStream);
                Object codec = this.target;
                // A null codec returns null without reading the decompressed data. The gzip header
                // has already been read when the stream was built.
                return (StreamCodec) codec != null ? ((StreamCodec) codec).readFrom(gzipStream) : null;
            } finally {
                com.bumptech.glide.c_2.g(gzipStream);
            }
        } catch (Throwable throwable) {
            // Same unchecked rethrow as `writeTo`, so callers see the original exception type.
            throw rethrow(throwable);
        }
    }

    /**
     * Writes a list under one field number, packed or not. The first writer unboxes `Long`
     * elements, while the second unboxes `Integer` or reads an `x1_2` list directly.
     */
    public final void writeUInt32List(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // Packed form for the first writer: sizes summed with `zzcy.zzf`, the total
                // written through `zzp`, then each value through `zzb`.
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzf(((Long) list.get(i)).longValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzb(((Long) list.get(i)).longValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zza(fieldNumber, ((Long) list.get(i)).longValue());
                }
                return;
            default:
                // Second writer with a plain list: sizes come from `zzjc.zzb`, packed values are
                // written through `zzh`, and unpacked entries through `zzg`.
                if (!(list instanceof x1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzb(((Integer) list.get(i)).intValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzh(((Integer) list.get(i)).intValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzg(fieldNumber, ((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                // `x1_2` path with the same layout, reading elements through `b(i)` up to the
                // count in field `i`.
                x1_2 intList = (x1_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < intList.i; i++) {
                        dataSize += zzjc.zzb(intList.b(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < intList.i; i++) {
                        output.zzh(intList.b(i));
                    }
                    return;
                }
                for (int i = 0; i < intList.i; i++) {
                    ((zzjc) writer).zzg(fieldNumber, intList.b(i));
                }
                return;
        }
    }

    /**
     * `zzjc`-only write through `zzg`, with no `kind` switch.
     */
    public final void writeUInt64(int fieldNumber, long value) {
        ((zzjc) this.target).zzg(fieldNumber, value);
    }

    /**
     * Writes one enum-style `int`: `zzcy.zze` for kind 26, otherwise `zzjc.zzi`.
     */
    public final void writeEnumField(int fieldNumber, int value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zze(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzi(fieldNumber, value);
                break;
        }
    }

    /**
     * `zzjc`-only `long` write through `zzh`.
     */
    public final void writeInt64Field(int fieldNumber, long value) {
        ((zzjc) this.target).zzh(fieldNumber, value);
    }

    /**
     * Writes a list of `Long` values for the first writer, or `Long`/`c2_2` values for the second,
     * using the header, size and elements layout when packed.
     */
    public final void writeSInt64List(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // First writer sizes each value with `zzcy.zzh` and writes it with `zzd`; unpacked
                // entries go through `zzc`.
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzh(((Long) list.get(i)).longValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzd(((Long) list.get(i)).longValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzc(fieldNumber, ((Long) list.get(i)).longValue());
                }
                return;
            default:
                // Second writer sizes with `zzjc.zza` and writes through `zzf`, both for plain
                // lists and for `c2_2` lists read by index.
                if (!(list instanceof c2_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zza(((Long) list.get(i)).longValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzf(((Long) list.get(i)).longValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzf(fieldNumber, ((Long) list.get(i)).longValue());
                    }
                    return;
                }
                c2_2 longList = (c2_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < longList.i; i++) {
                        dataSize += zzjc.zza(longList.zzb(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < longList.i; i++) {
                        output.zzf(longList.zzb(i));
                    }
                    return;
                }
                for (int i = 0; i < longList.i; i++) {
                    ((zzjc) writer).zzf(fieldNumber, longList.zzb(i));
                }
                return;
        }
    }

    /**
     * Always reports 0 as the first available index, matching `getFirstIndex`.
     */
    @Override
    public final long getFirstAvailableIndex(long durationUs, long nowUs) {
        return 0L;
    }

    /**
     * Writes one `int`: `zzcy.zzf` for kind 26, otherwise `zzjc.zzk`.
     */
    public final void writeUInt32Field(int fieldNumber, int value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zzf(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzk(fieldNumber, value);
                break;
        }
    }

    /**
     * Writes one `int`: `zzcy.zzd` for kind 26, otherwise `zzjc.zzg`.
     */
    public final void writeSFixed32Field(int fieldNumber, int value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zzd(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzg(fieldNumber, value);
                break;
        }
    }

    /**
     * List writer whose first-writer branch unboxes `Long` and whose second-writer branch unboxes
     * `Integer` or reads an `x1_2` list. The packed and unpacked layouts match the other list
     * writers.
     */
    public final void writeFixed32List(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // First writer: sizes from `zzcy.zze`, total written through `zzp`, then each
                // value through `zzb`.
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zze(((Long) list.get(i)).longValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzb(((Long) list.get(i)).longValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zza(fieldNumber, ((Long) list.get(i)).longValue());
                }
                return;
            default:
                // Second writer: sizes from `zzjc.zza` and packed values through `zzi`; unpacked
                // entries are written through `zzh`.
                if (!(list instanceof x1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zza(((Integer) list.get(i)).intValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzi(((Integer) list.get(i)).intValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzh(fieldNumber, ((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                x1_2 intList = (x1_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < intList.i; i++) {
                        dataSize += zzjc.zza(intList.b(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < intList.i; i++) {
                        output.zzi(intList.b(i));
                    }
                    return;
                }
                for (int i = 0; i < intList.i; i++) {
                    ((zzjc) writer).zzh(fieldNumber, intList.b(i));
                }
                return;
        }
    }

    /**
     * Writes one `long`: `zzcy.zzc` for kind 26, otherwise `zzjc.zzf`.
     */
    public final void writeFixed64(int fieldNumber, long value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zzc(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzf(fieldNumber, value);
                break;
        }
    }

    /**
     * Delegates straight to the wrapped `zabe`; no state is kept in the holder.
     */
    @Override
    public final boolean isConnected() {
        return ((zabe) this.target).isConnected();
    }

    /**
     * Every index maps to the same `StreamReference`, the delegate itself.
     */
    @Override
    public final StreamReference getStreamSource(long index) {
        return (StreamReference) this.target;
    }

    /**
     * `zzcy`-only `long` write through `zza`.
     */
    public final void writeUInt64Field(int fieldNumber, long value) {
        ((zzcy) this.target).zza(fieldNumber, value);
    }

    /**
     * Writes one `int`: `zzcy.zzc` for kind 26, otherwise `zzjc.zzh`.
     */
    public final void writeFixed32Field(int fieldNumber, int value) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                ((zzcy) writer).zzc(fieldNumber, value);
                break;
            default:
                ((zzjc) writer).zzh(fieldNumber, value);
                break;
        }
    }

    /**
     * Same bracketing as `writeMessageWithSchema`, but for the `zzcy` writer: open header with
     * marker 3, body through the schema into field `a`, close header with marker 4.
     */
    public final void writeGroupField(int fieldNumber, f1_2 schema, Object message) {
        zzcy output = (zzcy) this.target;
        zzex typedMessage = (zzex) message;
        // Reversing these three steps would put the body outside the start and end headers for
        // this field number.
        output.zzb(fieldNumber, 3);
        schema.b(typedMessage, output.a);
        output.zzb(fieldNumber, 4);
    }

    /**
     * Forwards message and schema to the `zzjc` writer in one call; the message must be a `zzli`.
     */
    public final void writeMessageField(int fieldNumber, u2_2 schema, Object message) {
        ((zzjc) this.target).b(fieldNumber, (zzli) message, schema);
    }

    /**
     * Always 0, independent of the requested time and duration.
     */
    @Override
    public final long getNextSyncUs(long timeUs, long durationUs) {
        return 0L;
    }

    /**
     * `zzcy`-only write through `zzc`, with no `kind` check.
     */
    public final void writeSFixed64Field(int fieldNumber, long value) {
        ((zzcy) this.target).zzc(fieldNumber, value);
    }

    /**
     * Writes each list element as its own entry. The first writer takes only `zzcl` elements, and
     * the second accepts `String`s or, for `zzko` lists, a mix of `String` and `zzii`.
     */
    public final void writeBytesList(int fieldNumber, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zza(fieldNumber, (zzcl) list.get(i));
                }
                break;
            default:
                // `zzko` lists are read through `zzb(i)`. Each element is routed by runtime type,
                // so a list may mix text and byte-string entries.
                if (list instanceof zzko) {
                    zzko lazyList = (zzko) list;
                    for (int i = 0; i < list.size(); i++) {
                        Object element = lazyList.zzb(i);
                        if (element instanceof String) {
                            ((zzjc) writer).zzb(fieldNumber, (String) element);
                        } else {
                            ((zzjc) writer).zzc(fieldNumber, (zzii) element);
                        }
                    }
                } else {
                    // Ordinary lists on the second writer must hold only `String`s.
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzb(fieldNumber, (String) list.get(i));
                    }
                }
                break;
        }
    }

    /**
     * Smallest next-load position over all loaders, skipping `Long.MIN_VALUE` answers, with the
     * same fallback as `getBufferedPositionUs`. For example, 800 and 600 give 600, and an
     * all-`Long.MIN_VALUE` array gives `Long.MIN_VALUE`.
     */
    @Override
    public final long getNextLoadPositionUs() {
        long minPositionUs = Long.MAX_VALUE;
        for (SequentialLoader loader : (SequentialLoader[]) this.target) {
            long positionUs = loader.getNextLoadPositionUs();
            if (positionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, positionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    /**
     * List writer whose first branch unboxes `Integer` (sized by `zzw`, written by `zzr`) and
     * whose second branch unboxes `Double` for plain lists.
     */
    public final void writeFloatList(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzw(((Integer) list.get(i)).intValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzr(((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzf(fieldNumber, ((Integer) list.get(i)).intValue());
                }
                return;
            default:
                if (!(list instanceof n1_2)) {
                    // Packed form for the second writer: header, then the summed `zzjc.zza` sizes,
                    // then each `double` through `zzb`.
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zza(((Double) list.get(i)).doubleValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzb(((Double) list.get(i)).doubleValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzb(fieldNumber, ((Double) list.get(i)).doubleValue());
                    }
                    return;
                }
                n1_2 doubleList = (n1_2) list;
                if (packed) {
                    ((zzjc) writer).zzj(fieldNumber, 2);
                    throw null;
                }
                throw null;
        }
    }

    /**
     * Returns a constant equal to `Long.MIN_VALUE + 1`, not `Long.MIN_VALUE` itself, whatever
     * duration and time are given.
     */
    @Override
    public final long getDefaultSeekUs(long durationUs, long nowUs) {
        return -9223372036854775807L;
    }

    /**
     * List writer with `Integer` elements for the first writer and `Long` or `c2_2` elements for
     * the second, in packed or unpacked form.
     */
    public final void writeUInt64List(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // First writer: sizes summed with `zzcy.zzu`, the total written through `zzp`,
                // then each element through `zzp` as well; unpacked entries go through `zzd`.
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzu(((Integer) list.get(i)).intValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzp(((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzd(fieldNumber, ((Integer) list.get(i)).intValue());
                }
                return;
            default:
                // Second writer sizes with `zzjc.zzc` and writes values through `zzf` in both
                // packed and unpacked forms.
                if (!(list instanceof c2_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzc(((Long) list.get(i)).longValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzf(((Long) list.get(i)).longValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzf(fieldNumber, ((Long) list.get(i)).longValue());
                    }
                    return;
                }
                c2_2 longList = (c2_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < longList.i; i++) {
                        dataSize += zzjc.zzc(longList.zzb(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < longList.i; i++) {
                        output.zzf(longList.zzb(i));
                    }
                    return;
                }
                for (int i = 0; i < longList.i; i++) {
                    ((zzjc) writer).zzf(fieldNumber, longList.zzb(i));
                }
                return;
        }
    }

    /**
     * Always reports ready; no state is checked.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * `int` list writer: the first writer sizes with `zzx` and writes with `zzr`, while the second
     * sizes with `zzjc.zze` and writes packed values through `zzj`.
     */
    public final void writeSInt32Values(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzx(((Integer) list.get(i)).intValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzr(((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzf(fieldNumber, ((Integer) list.get(i)).intValue());
                }
                return;
            default:
                // Plain lists on the second writer are unboxed from `Integer`; unpacked entries go
                // through `zzi`.
                if (!(list instanceof x1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zze(((Integer) list.get(i)).intValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzj(((Integer) list.get(i)).intValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzi(fieldNumber, ((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                // `x1_2` lists use the same calls but read elements through `b(i)` up to field
                // `i`.
                x1_2 intList = (x1_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < intList.i; i++) {
                        dataSize += zzjc.zze(intList.b(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < intList.i; i++) {
                        output.zzj(intList.b(i));
                    }
                    return;
                }
                for (int i = 0; i < intList.i; i++) {
                    ((zzjc) writer).zzi(fieldNumber, intList.b(i));
                }
                return;
        }
    }

    /**
     * Always 0, for any index.
     */
    @Override
    public final long getAdjustedPositionUs(long index) {
        return 0L;
    }

    /**
     * Combines two bytes with the first one read as the high byte. Java evaluates the left operand
     * first, so bytes 0x12 then 0x34 give 0x1234 (4660). End of stream on either read throws
     * `DebugFlags`.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return (readByte() << 8) | readByte();
    }

    /**
     * Repeatedly lets loaders make progress until a full pass makes none or no loader has a next
     * position, and returns whether any pass progressed.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisPass;
        do {
            // The combined minimum is recomputed on every pass, because loading can move each
            // loader's next position.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // `Long.MIN_VALUE` means no loader has a next position, so the loop ends with
                // whatever progress was already made.
                return madeProgress;
            }
            madeProgressThisPass = false;
            for (SequentialLoader loader : (SequentialLoader[]) this.target) {
                long loaderPositionUs = loader.getNextLoadPositionUs();
                // A loader is continued if it sits at the combined minimum or at or before
                // `positionUs`. For example, with loaders at 100 and 250 and `positionUs` 200,
                // only the first one is continued.
                if (loaderPositionUs == nextLoadPositionUs || (loaderPositionUs != Long.MIN_VALUE && loaderPositionUs <= positionUs)) {
                    madeProgressThisPass |= loader.continueLoading(positionUs);
                }
            }
            // Progress is accumulated across passes, while the loop condition uses only the latest
            // pass, so one pass with no progress stops the loop.
            madeProgress |= madeProgressThisPass;
        } while (madeProgressThisPass);
        return madeProgress;
    }

    /**
     * `Float` list writer. The first writer sizes with `zzcy.zzb` and writes through `zza`; the
     * second sizes with `zzjc.zza` and writes through `zzb` for plain lists.
     */
    public final void writeFloatValues(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzb(((Float) list.get(i)).floatValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zza(((Float) list.get(i)).floatValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zza(fieldNumber, ((Float) list.get(i)).floatValue());
                }
                return;
            default:
                if (!(list instanceof v1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zza(((Float) list.get(i)).floatValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzb(((Float) list.get(i)).floatValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzb(fieldNumber, ((Float) list.get(i)).floatValue());
                    }
                    return;
                }
                v1_2 floatList = (v1_2) list;
                if (packed) {
                    ((zzjc) writer).zzj(fieldNumber, 2);
                    throw null;
                }
                throw null;
        }
    }

    /**
     * True as soon as any loader reports it is loading; false for an empty array or when none is
     * loading.
     */
    @Override
    public final boolean isLoading() {
        for (SequentialLoader loader : (SequentialLoader[]) this.target) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * List writer whose first branch unboxes `Double` and whose second branch unboxes `Integer` or
     * reads an `x1_2` list, in packed or unpacked form.
     */
    public final void writeDoubleList(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                // First writer: header, then the summed `zzcy.zzb` sizes, then each value through
                // `zza`.
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzb(((Double) list.get(i)).doubleValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zza(((Double) list.get(i)).doubleValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zza(fieldNumber, ((Double) list.get(i)).doubleValue());
                }
                return;
            default:
                // Second writer: sizes from `zzjc.zzc`, packed values through `zzi` and unpacked
                // entries through `zzh`.
                if (!(list instanceof x1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzc(((Integer) list.get(i)).intValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzi(((Integer) list.get(i)).intValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzh(fieldNumber, ((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                x1_2 intList = (x1_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < intList.i; i++) {
                        dataSize += zzjc.zzc(intList.b(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < intList.i; i++) {
                        output.zzi(intList.b(i));
                    }
                    return;
                }
                for (int i = 0; i < intList.i; i++) {
                    ((zzjc) writer).zzh(fieldNumber, intList.b(i));
                }
                return;
        }
    }

    /**
     * Reads up to `byteCount` bytes into the start of `buffer`, looping because a single `read`
     * may return fewer bytes than asked.
     */
    @Override
    public final int readFully(int byteCount, byte[] buffer) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        // The loop stops when enough bytes are read or `read` returns -1. A request for 10 bytes
        // served as 4, 6 returns 10, and served as 4 then end-of-stream returns 4.
        while (totalRead < byteCount && (lastRead = ((InputStream) this.target).read(buffer, totalRead, byteCount - totalRead)) != -1) {
            totalRead += lastRead;
        }
        // Only an immediate end of stream with nothing read throws `DebugFlags`. A `byteCount` of
        // 0 skips the loop and returns 0 without reading.
        if (totalRead != 0 || lastRead != -1) {
            return totalRead;
        }
        throw new DebugFlags();
    }

    /**
     * `Long` list writer: the first writer sizes with `zzcy.zzi` and writes through `zzd`, while
     * the second sizes with `zzjc.zzd` and writes through `zzg`, for both plain and `c2_2` lists.
     */
    public final void writeFixed64Values(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzi(((Long) list.get(i)).longValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzd(((Long) list.get(i)).longValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzc(fieldNumber, ((Long) list.get(i)).longValue());
                }
                return;
            default:
                if (!(list instanceof c2_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzd(((Long) list.get(i)).longValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzg(((Long) list.get(i)).longValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzg(fieldNumber, ((Long) list.get(i)).longValue());
                    }
                    return;
                }
                c2_2 longList = (c2_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < longList.i; i++) {
                        dataSize += zzjc.zzd(longList.zzb(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < longList.i; i++) {
                        output.zzg(longList.zzb(i));
                    }
                    return;
                }
                for (int i = 0; i < longList.i; i++) {
                    ((zzjc) writer).zzg(fieldNumber, longList.zzb(i));
                }
                return;
        }
    }

    /**
     * Records the failed connection result and calls the static `d` on the state object, all while
     * holding the state's `Lock`.
     */
    @Override
    public final void zaa(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.b state = (com.google.android.gms.common.api.internal.b) this.target;
        // The lock is released in `finally`, so an exception from the static call cannot leave it
        // held.
        Lock lock = state.o;
        lock.lock();
        try {
            state.m = connectionResult;
            com.google.android.gms.common.api.internal.b.d(state);
        } finally {
            state.o.unlock();
        }
    }

    /**
     * Same sequence as `zaa`, but records `ConnectionResult.RESULT_SUCCESS` regardless of the
     * bundle's contents.
     */
    @Override
    public final void zab(Bundle bundle) {
        com.google.android.gms.common.api.internal.b state = (com.google.android.gms.common.api.internal.b) this.target;
        Lock lock = state.o;
        lock.lock();
        try {
            state.m = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.b.d(state);
        } finally {
            state.o.unlock();
        }
    }

    /**
     * Handles a suspension under the state's lock, alternating between two behaviours by toggling
     * the boolean `n`.
     */
    @Override
    public final void zac(int cause, boolean flag) {
        com.google.android.gms.common.api.internal.b state = (com.google.android.gms.common.api.internal.b) this.target;
        Lock lock = state.o;
        lock.lock();
        try {
            // If `n` is already set, it is cleared, the cause and flag are forwarded to `d.zac`,
            // and both `m` and `l` are reset to null.
            if (state.n) {
                state.n = false;
                com.google.android.gms.common.api.internal.b currentState = (com.google.android.gms.common.api.internal.b) this.target;
                currentState.d.zac(cause, flag);
                currentState.m = null;
                currentState.l = null;
            } else {
                // Otherwise `n` is set and `f` is told about the suspension. With `n` starting
                // false, a first call reports it and a second call forwards it and clears the
                // stored results.
                state.n = true;
                state.f.onConnectionSuspended(cause);
            }
        } finally {
            lock = state.o;
            lock.unlock();
        }
    }

    /**
     * Makes the request synchronously through the binder interface and returns only the response's
     * event list. The response is passed to `zzl.d` before its events are read.
     */
    @Override
    public final Object zza(IBinder binder) throws RemoteException, IOException {
        AccountChangeEventsResponse response = zze.zzb(binder).zzh((AccountChangeEventsRequest) this.target);
        zzl.d(response);
        return response.getEvents();
    }

    /**
     * Wraps the array without copying, so later changes to `bytes` show through the returned
     * buffer.
     */
    @Override
    public final Object wrapBuffer(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Returns the next byte as 0 to 255 in a `short`. Reaching end of stream throws `DebugFlags`
     * instead of returning -1.
     */
    @Override
    public final short readByte() throws IOException {
        int value = ((InputStream) this.target).read();
        if (value != -1) {
            return (short) value;
        }
        throw new DebugFlags();
    }

    /**
     * List writer with `Boolean` elements for the first writer, sized by `zzcy.zzf` and written by
     * `zze`. The second writer takes `Integer` or `x1_2` elements, sized by `zzjc.zzd`.
     */
    public final void writeBoolValues(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzf(((Boolean) list.get(i)).booleanValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zze(((Boolean) list.get(i)).booleanValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zza(fieldNumber, ((Boolean) list.get(i)).booleanValue());
                }
                return;
            default:
                if (!(list instanceof x1_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzd(((Integer) list.get(i)).intValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzh(((Integer) list.get(i)).intValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzg(fieldNumber, ((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                x1_2 intList = (x1_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < intList.i; i++) {
                        dataSize += zzjc.zzd(intList.b(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < intList.i; i++) {
                        output.zzh(intList.b(i));
                    }
                    return;
                }
                for (int i = 0; i < intList.i; i++) {
                    ((zzjc) writer).zzg(fieldNumber, intList.b(i));
                }
                return;
        }
    }

    /**
     * Skips up to `byteCount` bytes and returns how many were actually skipped; a negative request
     * skips nothing.
     */
    @Override
    public final long skip(long byteCount) throws IOException {
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            // `InputStream.skip` may skip 0 bytes without being at the end. In that case one byte
            // is read: -1 ends the loop, otherwise that byte counts as skipped.
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else if (((InputStream) this.target).read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        // For a request of 10 where skip returns 4, then 0 with a byte read, then 5, the result is
        // 10. If the stream ends after 4 bytes, it returns 4.
        return byteCount - remaining;
    }

    /**
     * List writer: the first writer unboxes `Integer` (sized by `zzy`, written by `zzo`), while
     * the second unboxes `Long` or reads a `c2_2` list (sized by `zzjc.zzb`, written by `zzh`).
     */
    public final void writeInt64Values(int fieldNumber, boolean packed, List list) {
        int kind = this.kind;
        Object writer = this.target;
        switch (kind) {
            case 26:
                if (packed) {
                    zzcy output = (zzcy) writer;
                    output.zzb(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        dataSize += zzcy.zzy(((Integer) list.get(i)).intValue());
                    }
                    output.zzp(dataSize);
                    for (int i = 0; i < list.size(); i++) {
                        output.zzo(((Integer) list.get(i)).intValue());
                    }
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ((zzcy) writer).zzc(fieldNumber, ((Integer) list.get(i)).intValue());
                }
                return;
            default:
                if (!(list instanceof c2_2)) {
                    if (packed) {
                        zzjc output = (zzjc) writer;
                        output.zzj(fieldNumber, 2);
                        int dataSize = 0;
                        for (int i = 0; i < list.size(); i++) {
                            dataSize += zzjc.zzb(((Long) list.get(i)).longValue());
                        }
                        output.zzk(dataSize);
                        for (int i = 0; i < list.size(); i++) {
                            output.zzh(((Long) list.get(i)).longValue());
                        }
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ((zzjc) writer).zzh(fieldNumber, ((Long) list.get(i)).longValue());
                    }
                    return;
                }
                c2_2 longList = (c2_2) list;
                if (packed) {
                    zzjc output = (zzjc) writer;
                    output.zzj(fieldNumber, 2);
                    int dataSize = 0;
                    for (int i = 0; i < longList.i; i++) {
                        dataSize += zzjc.zzb(longList.zzb(i));
                    }
                    output.zzk(dataSize);
                    for (int i = 0; i < longList.i; i++) {
                        output.zzh(longList.zzb(i));
                    }
                    return;
                }
                for (int i = 0; i < longList.i; i++) {
                    ((zzjc) writer).zzh(fieldNumber, longList.zzb(i));
                }
                return;
        }
    }

    /**
     * Ignores the incoming task and returns a completed task holding a new `ArrayList` copy of the
     * `target` collection. Later changes to the collection do not affect the result.
     */
    @Override
    public final Object then(Task task) {
        ArrayList results = new ArrayList();
        results.addAll((Collection) this.target);
        return Tasks.forResult(results);
    }

    /**
     * Kind 7 appends the wrapped fragment to the default text; every other kind uses
     * `Object.toString`.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Builds a new pull parser from the shared factory for each call and parses the stream into an
     * `XmlDocument`, with the URI passed to the document parser as text.
     */
    @Override
    public final Object parseMetadata(Uri uri, LoadInputStream inputStream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            // A null encoding lets the pull parser work out the encoding from the stream itself.
            parser.setInput(inputStream, null);
            return (XmlDocument) new XmlDocumentParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // Parser errors are wrapped as `ParsingException` with a null message. I/O errors pass
            // through as they are.
            throw ParsingException.create(null, e);
        }
    }

    /**
     * Kind 24 holder for the connection state object used by `zaa`, `zab` and `zac`.
     */
    public DelegatingHolder(com.google.android.gms.common.api.internal.b state) {
        this(24, state);
    }

    /**
     * Kind 28 holder whose `onSuccess` calls this listener's `onCanceled`.
     */
    public DelegatingHolder(OnTokenCanceledListener onTokenCanceledListener) {
        this(28, onTokenCanceledListener);
    }

    /**
     * Kind 26 holder around the first writer, rejecting null with
     * `NullPointerException("output")`.
     */
    public DelegatingHolder(zzcy output) {
        this.kind = 26;
        Charset charset = zzdq.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Stores this holder into the writer's field `a`, linking writer and holder in both
        // directions from construction onward.
        output.a = this;
    }

    /**
     * Kind 27 holder around the second writer, with the same null check and back-link as the kind
     * 26 constructor.
     */
    public DelegatingHolder(zzjc output) {
        this.kind = 27;
        Charset charset = zzjy.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.a = this;
    }

    /**
     * Kind 9 holder around an RTSP session.
     */
    public DelegatingHolder(RtspSession rtspSession) {
        this(9, rtspSession);
    }

    /**
     * Creates the delegate from the kind alone: 6 gets an empty `ArrayDeque`, 8 a
     * `ConcurrentHashMap`, 16 a `ByteReader` and 21 an `XmlPullParserFactory`. Any other kind gets
     * a `HashSet`.
     */
    public DelegatingHolder(int kind) throws XmlPullParserException {
        this.kind = kind;
        if (kind == 6) {
            char[] chars = app.util2.TextUtil.CHARS;
            this.target = new ArrayDeque(0);
            return;
        }
        if (kind == 8) {
            this.target = new ConcurrentHashMap();
            return;
        }
        // The nested test sends every kind except 16 and 21 to the `HashSet` default, so unknown
        // kinds still get a usable target.
        if (kind != 16) {
            if (kind != 21) {
                this.target = new HashSet();
                return;
            }
            try {
                this.target = XmlPullParserFactory.newInstance();
                return;
            } catch (XmlPullParserException e) {
                // A factory failure becomes an unchecked `RuntimeException`, keeping the original
                // exception as its cause.
                throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
            }
        }
        // The 10-byte reader matches the 10-byte header that `readMetadata` peeks into `data` on
        // each loop.
        this.target = new ByteReader(10);
    }

    /**
     * Kind 12 holder around a `ChainedHandler`.
     */
    public DelegatingHolder(ChainedHandler chainedHandler) {
        this(12, chainedHandler);
    }

    /**
     * Kind 20 holder for a `GroupedPeriod`, used by `finishGroupLoading` and `detachSource`.
     */
    public DelegatingHolder(GroupedPeriod groupedPeriod) {
        this(20, groupedPeriod);
    }

    /**
     * Kind 14 holder for the audio renderer used by `onAudioSinkError`.
     */
    public DelegatingHolder(AudioRenderer audioRenderer) {
        this(14, audioRenderer);
    }

    /**
     * Kind 15 holder around a DRM session object.
     */
    public DelegatingHolder(com.google.android.exoplayer2.drm.b drmSession) {
        this(15, drmSession);
    }

    /**
     * Kind 18 holder around an index entry.
     */
    public DelegatingHolder(IndexEntry indexEntry) {
        this(18, indexEntry);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Casting to the type parameter is unchecked, so the throwable is rethrown as it is
        // without wrapping. The `RuntimeException` return type lets callers write `throw
        // rethrow(e)` so the compiler sees the branch end.
        throw (T) throwable;
    }
}
