/*
 * Reports the free bytes on the volume holding the app's files directory, read through StatFs.
 */
package app.cache2

import android.os.StatFs
import app.cache.JournalFileCache
import java.io.File

class StorageSpaceChecker(val fileManager: JournalFileCache) {
    fun availableBytes(): Long {
        val appDataDirectory: File = fileManager.context.filesDir
        val availableBytes = with(StatFs(appDataDirectory.path)) {
            // Long product, e.g. 4096-byte blocks × 1,000,000 free blocks = 4,096,000,000 bytes.
            blockSizeLong * availableBlocksLong
        }

        return availableBytes
    }

}
