/*
 * Per-key record for a DiskLruCache, with one length and one clean/dirty file pair for each of the
 * cache's valueCount values. It also has fields for the current editor, readability and a sequence
 * number.
 */
package app.diskcache;

import com.bumptech.glide.n_2;

import java.io.File;

public final class CacheEntry {
    public n_2 currentEditor;
    public final DiskLruCache cache;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        int count = diskLruCache.valueCount;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        StringBuilder stringBuilder = new StringBuilder(key);
        stringBuilder.append('.');
        // The position after key plus dot lets each pass trim back; for key abc and two values the
        // files are abc.0, abc.0.tmp, abc.1 and abc.1.tmp in the cache directory.
        count = stringBuilder.length();
        int i = 0;
        while (i < diskLruCache.valueCount) {
            stringBuilder.append(i);
            String fileName = stringBuilder.toString();
            File file = diskLruCache.directory;
            this.cleanFiles[i] = new File(file, fileName);
            stringBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(file, stringBuilder.toString());
            stringBuilder.setLength(count);
            ++i;
        }
    }

    public final String formatLengths() {
        StringBuilder stringBuilder = new StringBuilder();
        long[] lengths = this.lengths;
        // Each length is prefixed by a space, so lengths 12 and 0 give " 12 0", and zero values
        // give an empty string.
        for (long length : lengths) {
            stringBuilder.append(' ');
            stringBuilder.append(length);
        }
        return stringBuilder.toString();
    }
}
