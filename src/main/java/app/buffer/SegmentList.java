/*
 * Fixed, random-access list over an array of byte strings paired with an int directory array; size
 * and element access come straight from the segments array.
 */
package app.buffer;

import app.collections.BaseList;

import java.util.RandomAccess;

public final class SegmentList extends BaseList implements RandomAccess {
    public static final int START = 0;
    public final ByteString[] segments;
    public final int[] directory;

    public SegmentList(ByteString[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not ByteString are rejected up front, giving false here and -1 in the
        // index searches, so the inherited searches only ever see ByteString values.
        return (obj instanceof ByteString) && super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof ByteString ? super.indexOf((ByteString) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof ByteString ? super.lastIndexOf((ByteString) obj) : -1;
    }
}
