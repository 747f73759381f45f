/*
 * Minimal view of stored downloads: locate an entity's file, check free space, delete it.
 */
package app.download.core;

import java.io.File;

public abstract class FileStore {
    public abstract File getFile(DownloadEntity entity);

    public abstract long getAvailableSpace();

    public abstract void delete(DownloadEntity entity);
}
