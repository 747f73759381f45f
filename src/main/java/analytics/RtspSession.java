/*
 * Holds three general fields, owner, handlers and limit, whose types depend on which constructor
 * ran; each method casts them to what it needs, so only the methods matching that constructor can
 * be called. As a codec it writes and reads a signature string and a scheme id, then delegates to
 * the provider's codec. As a seek helper it scans frame headers for a sync code. As a sparse-array
 * index it appends samples in key order and finds the entry for a key. As an RTSP sender it builds
 * numbered requests and records them, and as a stack-trace filter it chains filters down to a
 * length bound.
 */
package analytics;

import android.net.Uri;
import android.util.SparseArray;

import app.dispatch.ActionHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Multi-purpose holder: each constructor gives the three fields a different meaning.
 */
public final class RtspSession implements StreamCodec, extractor.TimestampSearcher, stacktrace.StackTraceFilter {

    @Override
    public final void clear() {}

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {throw (T) e;}

    @Override
    public final void writeTo(OutputStream out, Object data) {

        try {
            if ((HandlerProvider) owner != null) {
                DataOutputStream dataOutput = new ProtocolDataOutputStream(out, 4);

                // The header order is signature, then scheme id, which is the order readFrom reads
                // them in.
                dataOutput.writeUTF((String) handlers);
                dataOutput.writeInt(limit);

                ((HandlerProvider) owner).handlerAt(limit).writeTo(dataOutput, data);

                dataOutput.flush ();
            }
        } catch (Throwable eo) {
            throw rethrowUnchecked(eo);
        }
    }

    @Override
    public final Object readFrom(InputStream in) throws IOException {

        if ((HandlerProvider) owner == null) {return null;}

        DataInputStream dataInput = new ProtocolDataInputStream(in, 4);

        String sign = dataInput.readUTF();

        // A wrong signature stops reading before the scheme id is read, with an IOException naming
        // the signature found.
        if (!((String) handlers).equals(sign)) {throw new IOException(app.util.AppUtils.concatThree("Signature: ", sign, " is invalid"));}

        int schemeId = dataInput.readInt();

        // The scheme id from the stream, not this object's limit, chooses the codec that decodes
        // the rest.
        return ((HandlerProvider) owner).handlerAt(schemeId).readFrom(dataInput);
    }

    public Object owner;

    public Object handlers;

    public int limit;

    public RtspSession(String sign, int schemeId) {
        this.handlers = sign;
        this.limit = schemeId;
    }

    public RtspSession(String sign, String[] handlers, int schemeId) {
        this.handlers = sign;
        this.owner = handlers;
        this.limit = schemeId;
    }

    public RtspSession(int schemeId, rtsp.Response id, collect.FixedList entry) {
        this.limit = schemeId;
        this.handlers = id;
        this.owner = collect.FixedLists.copyOf(entry);
    }

    public RtspSession(int schemeId, Object id, String sign) {
        this.limit = schemeId;
        this.owner = id;
        this.handlers = sign;
    }

    public RtspSession(int schemeId, Object id, Object sign) {
        this.handlers = id;
        this.limit = schemeId;
        this.owner = sign;
    }

    /**
     * Sparse-array mode: limit -1 means no cursor yet, and putSample or selectHandler turns it to
     * 0 on first use.
     */
    public RtspSession(ActionHandler handlers) {
        this.handlers = new SparseArray();
        this.owner = handlers;
        this.limit = -1;
    }

    public RtspSession(Object id, int schemeId, String sign) {
        this.owner = id;
        this.limit = schemeId;
        this.handlers = sign;
    }

    /**
     * Stack-trace mode: traces longer than 1024 elements are run through the given filters, with a
     * bounded filter as the last step.
     */
    public RtspSession(stacktrace.StackTraceFilter... handlers) {
        this.limit = 1024;
        this.handlers = handlers;
        this.owner = new support.BoundedTraceFilter(1024, 1);
    }

    /**
     * Seek mode: handlers holds the stream info, limit holds the 16-bit sync code, and owner holds
     * a sample counter that header checks fill in.
     */
    public RtspSession(extractor.StreamInfo streamInfo, int syncCode) {
        this.handlers = streamInfo;
        this.limit = syncCode;
        this.owner = new extractor.SampleCounter(0);
    }

    public RtspSession(rtsp.SessionClient client) {
        this.owner = client;
    }

    @Override
    public final extractor.SearchResult seek(extractor.MediaInput extractorInput, long targetSample) throws IOException {
        // Records the read position, finds the first frame from there, skips at least 6 bytes or
        // the minimum frame size, and finds the next frame, so the two sample numbers bracket a
        // range.
        long position = extractorInput.getPosition();
        long startSample = findSyncPosition(extractorInput);
        long position2 = extractorInput.getPeekPosition();
        extractorInput.advancePeekPosition(Math.max(6, ((extractor.StreamInfo) handlers).minFrameSize));
        long nextSample = findSyncPosition(extractorInput);
        long position3 = extractorInput.getPeekPosition();
        // For example, with the first frame at sample 1000, the next at 2000 and a target of 1500,
        // the first frame's peek position is returned.
        if (startSample <= targetSample && nextSample > targetSample) {
            return extractor.SearchResult.targetFound(position2);
        }
        // A target at or past the next frame gives -2 with the later sample and position;
        // otherwise it gives -1 with the earlier sample and the read position.
        if (nextSample <= targetSample) {
            return new extractor.SearchResult(-2, nextSample, position3);
        }
        return new extractor.SearchResult(-1, startSample, position);
    }

    // Peeks forward to the next valid frame header and returns its sample number.
    public final long findSyncPosition(extractor.MediaInput extractorInput) throws IOException {
        // Scanning stops within 6 bytes of the end of the input.
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6L) {
            extractor.StreamInfo streamInfo = (extractor.StreamInfo) handlers;
            int syncCode = limit;
            extractor.SampleCounter counter = (extractor.SampleCounter) owner;
            long peekPosition = extractorInput.getPeekPosition();
            byte[] syncBytes = new byte[2];
            boolean found = false;
            extractorInput.peekFully(syncBytes, 0, 2);
            // The two peeked bytes form a big-endian value; for example, 0x12 and 0x34 give
            // 0x1234, which is compared to the sync code.
            if (((syncBytes[0] & 0xff) << 8 | syncBytes[1] & 0xff) == syncCode) {
                v4.ParsableBytes header = new v4.ParsableBytes(16);
                System.arraycopy(syncBytes, 0, header.data, 0, 2);
                byte[] data = header.data;
                int peeked = 0;
                // Up to 14 more bytes are peeked after the sync bytes; at end of input fewer are
                // taken, and the header limit is set from the count actually peeked.
                while (peeked < 14) {
                    int read = extractorInput.peek(data, 2 + peeked, 14 - peeked);
                    if (read == -1) {
                        break;
                    }
                    peeked += read;
                }
                header.setLimit(peeked);
                // The peek position is rewound to this candidate's start before the check, so each
                // miss moves forward exactly one byte from it.
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int) (peekPosition - extractorInput.getPosition()));
                found = FrameHeaders.check(header, streamInfo, syncCode, counter);
            } else {
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int) (peekPosition - extractorInput.getPosition()));
            }
            if (found) {
                break;
            }
            extractorInput.advancePeekPosition(1);
        }
        // When no frame is found before the end, peek moves to the end and the stream's total
        // sample count is returned.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6L) {
            extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return ((extractor.StreamInfo) handlers).totalSamples;
        }
        // Otherwise the sample number filled in by the successful header check is returned, with
        // the peek position left at that frame.
        return ((extractor.SampleCounter) owner).sampleNumber;
    }

    public final void putSample(int key, sample.SharedSampleInfo extractorSampleQueue) {
        int start = this.limit;
        // On first use the array must be empty, and the cursor starts at 0.
        if (start == -1) {
            com.bumptech.glide.c_2.B(((SparseArray) handlers).size() == 0);
            this.limit = 0;
        }
        if (((SparseArray) handlers).size() > 0) {
            int lastKey = ((SparseArray) handlers).keyAt(((SparseArray) handlers).size() - 1);
            // Keys must not decrease; when the new key repeats the last one, the earlier value is
            // first handed to the consumer and the new one is then appended.
            com.bumptech.glide.c_2.t(key >= lastKey);
            if (lastKey == key) {
                ((v4.ValueConsumer) owner).accept(((SparseArray) handlers).valueAt(((SparseArray) handlers).size() - 1));
            }
        }
        ((SparseArray) handlers).append(key, extractorSampleQueue);
    }

    public final Object last() {
        return ((SparseArray) handlers).valueAt(((SparseArray) handlers).size() - 1);
    }

    /**
     * Moves the cursor back from its last place while its key exceeds i, then forward while the
     * next key is still at most i, and returns the value for the greatest key not above i, or the
     * first entry if i is below every key; for example, keys 0, 10 and 20 with i = 15 end at key
     * 10.
     */
    public final Object selectHandler(int i) {
        if (this.limit == -1) {
            this.limit = 0;
        }
        while (true) {
            int index = this.limit;
            if (index <= 0 || i >= ((SparseArray) handlers).keyAt(index)) {
                break;
            }
            this.limit--;
        }
        while (this.limit < ((SparseArray) handlers).size() - 1 && i >= ((SparseArray) handlers).keyAt(this.limit + 1)) {
            this.limit++;
        }
        return ((SparseArray) handlers).valueAt(this.limit);
    }

    public final rtsp.Request buildRequest(int method, String str, Map map, Uri uri) {
        // The current limit is passed as the request's number and then incremented, so each built
        // request gets the next number.
        rtsp.HeaderBuilder headers = new rtsp.HeaderBuilder(((rtsp.SessionClient) owner).userAgent, str, limit++);
        if (((rtsp.SessionClient) owner).authenticationInfo != null) {
            com.bumptech.glide.c_2.C(((rtsp.SessionClient) owner).authUserInfo);
            // An authorization failure is reported to the client, and the request is still built
            // without that header.
            try {
                headers.add("Authorization", ((rtsp.SessionClient) owner).authenticationInfo.authorizationValue(((rtsp.SessionClient) owner).authUserInfo, uri, method));
            } catch (media.ParsingFailure e) {
                rtsp.SessionClient.dispatchError((rtsp.SessionClient) owner, new rtsp.PlaybackFailure(e));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            headers.add((String) entry.getKey(), (String) entry.getValue());
        }
        return new rtsp.Request(uri, method, new rtsp.HeaderSet(headers), "");
    }

    public final void sendHeaders() {
        com.bumptech.glide.c_2.C((rtsp.Request) handlers);
        collect.MultiValueMap headerValues = ((rtsp.Request) handlers).headers.values;
        HashMap hashMap = new HashMap();
        for (String str : (Iterable<String>) headerValues.keys()) {
            // Resends the last request with its method and uri, copying every header except
            // sequence, agent, session and authorization, which buildRequest fills from the client
            // and the counter; where a header has several values, only the last one is kept.
            if (!str.equals("CSeq") && !str.equals("User-Agent") && !str.equals("Session") && !str.equals("Authorization")) {
                hashMap.put(str, (String) iteration.IterationUtils.last(headerValues.valuesOf(str)));
            }
        }
        rtsp.Request request = (rtsp.Request) handlers;
        sendRequest(buildRequest(request.method, ((rtsp.SessionClient) owner).sessionId, hashMap, request.uri));
    }

    public final void describe(Uri uri, String str) {
        sendRequest(buildRequest(2, str, collect.FixedMap.EMPTY, uri));
    }

    public final void sendRequest(rtsp.Request request) {
        // The CSeq header must be present and numeric, and a number that is already pending fails
        // the check, so each pending request has its own number.
        int parseInt = Integer.parseInt(Objects.requireNonNull(request.headers.get("CSeq")));
        com.bumptech.glide.c_2.B(((rtsp.SessionClient) owner).pendingRequests.get(parseInt) == null);
        ((rtsp.SessionClient) owner).pendingRequests.append(parseInt, request);
        collect.FixedList message = rtsp.MessageCodec.serialize(request);
        rtsp.SessionClient.logMessage((rtsp.SessionClient) owner, message);
        ((rtsp.SessionClient) owner).messageChannel.send(message);
        // The sent request is kept in handlers so that sendHeaders can resend it.
        handlers = request;
    }

    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr) {
        int i = limit;
        // Traces at or under the limit are returned as they are.
        if (stackTraceElementArr.length <= i) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        for (stacktrace.StackTraceFilter filter : (stacktrace.StackTraceFilter[]) handlers) {
            if (stackTraceElementArr2.length <= this.limit) {
                break;
            }
            // Each filter receives the original array rather than the previous filter's output,
            // and the loop ends once a result fits within the limit.
            stackTraceElementArr2 = filter.filterStackTrace(stackTraceElementArr);
        }
        if (stackTraceElementArr2.length > i) {
            // If no filter brought the trace within the limit, the bounded filter applies last.
            return ((support.BoundedTraceFilter) owner).filterStackTrace(stackTraceElementArr2);
        }
        return stackTraceElementArr2;
    }
}
