/*
 * Copies inputStream into the entry's cache file and reports progress through the emitter. The
 * file is opened under cacheManager.lock; when the total is known the entry is committed as
 * incomplete before copying, and it is committed complete after the flush.
 */
package app.cache2

import android.content.Context
import app.cache.JournalFileCache
import app.download.CacheEntry
import app.download.Progress
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

class CacheWriter(
  private val entity: CacheEntry,
  private val cacheManager: JournalFileCache,
  private val append: Boolean,
  private val offset: Long,
  private val totalSize: Long,
  private val inputStream: InputStream,
  private val emitter: fa.b
) {
  private val finished = AtomicBoolean(false)

  fun writeStream() {
    v7.f.c(v7.f.w(inputStream)).use { src ->
      val outStream = synchronized(cacheManager.lock) {
        // Appending needs both append and a positive offset; append with offset 0 opens with
        // MODE_PRIVATE and starts a fresh file.
        val fileFlags = if (append && offset > 0)
          Context.MODE_APPEND else Context.MODE_PRIVATE
        cacheManager.context.openFileOutput(entity.key, fileFlags)
      }
      v7.f.b(mc.b(outStream, mc.x_2())).use { dest ->
        WriteTask(dest, src, this).also {
          // registers the task as the emitter's cancellable
          ca.b.d(emitter.e, ca.a_2(it))

          // Progress counts bytes already on disk: offset 200, total 1000 and 300 bytes read give
          // 0.5.
          var progress = offset
          if (totalSize != -1L) {
            cacheManager.commitEntry(entity, totalSize, false)
          }
          val buffer = dest.d
          while (true) {
            // Each src.u call is given buffer and 4096; a return of -1 ends the loop, and any
            // other return is added to progress.
            val nRead = src.u(buffer, 4096L)
            if (nRead == -1L) break
            progress += nRead

            if (!emitter.e()) {
              emitter.b(Progress(
                  entity.key, totalSize,
                  if (totalSize == -1L) -1f else progress / totalSize.toFloat()
              ))
            }
          }

          dest.flush()
          // The entry is committed complete only after the flush succeeds.
          try { cacheManager.commitEntry(entity, totalSize, true) } catch (e: Exception) { }
          finished.set(true)

          if (!emitter.e()) {
            emitter.b(Progress(entity.key, totalSize, 1f))
          }
        }
      }
    }
  }
}
