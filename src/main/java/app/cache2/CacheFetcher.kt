/*
 * Fetches one cache entry into its journal-backed file and reports progress and the finished file
 * through an observable. obtainObservable answers straight from the file when the cache reports
 * the entry complete; otherwise, under lock, it reuses the pending observable while one is running
 * or builds a new one. createObservable either wires ResponseProducer, ConsumerFunction and
 * CacheFetcherAction onto the scheduler or, when the journal size matches the file, returns the
 * file at once. handleResponse checks the response, works out where to resume and hands the body
 * to CacheWriter; running and pendingObservable are cleared by reset() when it finishes.
 */
package app.cache2

import app.cache.JournalFileCache
import app.download.CacheEntry
import app.download.FetcherInterface
import app.download.Progress
import app.download.Result
import com.elrono.show.repository.s3.cache.journal.JournalEntry
import functions.ConsumerFunction
import journal.FileJournal
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

class CacheFetcher(
  internal val cacheManager: JournalFileCache,
  internal val entity: CacheEntry,
  internal val fetcher: FetcherInterface,
  private val scheduler: y9.o_2
) : com.bumptech.glide.e_2() {
  /**
   * running and pendingObservable together decide whether obtainObservable shares an existing
   * pipeline; running is set only in createObservable and cleared only by reset().
   */
  private val running = AtomicBoolean(false)

  private val lock = Any()

  private val pendingObservable = AtomicReference<y9.b>()

  internal val monitor = Any()

  private fun reset() {
    running.set(false)
    pendingObservable.set(null)
  }

  fun obtainObservable(): y9.b {
    // This check runs outside lock, so a complete entry is answered without waiting on a pending
    // pipeline.
    val isCached = cacheManager.isEntryCompleted(entity)
    if (isCached) {
      return fa.c0_2(Result(cacheManager.getEntryFile(entity), entity.key))
    } else {
      synchronized(lock) {
        return if (running.get() && pendingObservable.get() != null) {
          // The elvis covers pendingObservable being cleared by reset(), which does not take lock,
          // between the two reads.
          pendingObservable.get() ?: createObservable()
        } else {
          createObservable()
        }
      }
    }
  }

  private fun createObservable(): y9.b {
    running.set(true)
    val file = cacheManager.getEntryFile(entity)
    val existingLength = file.length()

    val journalEntry: JournalEntry? = (cacheManager.journalFactory.create() as FileJournal)
        .entries.firstOrNull { it.fileName == entity.key }
    val oldLength = journalEntry?.fileSize

    // A fetch starts when the journal has no entry for the key or its recorded size differs from
    // the file length; journal 500 with file 500 returns the cached file, while file 200 starts a
    // fetch.
    val flowable: y9.b = if (oldLength == null || existingLength != oldLength) {
      // The file length read above is handed to ResponseProducer together with this fetcher.
      val producer = fa.n_2(2, ResponseProducer(this, existingLength))
      val capacity = y9.b.d
      g2.b.j(capacity, "capacity")
      val responses = fa.j0_2(producer, capacity)
          .g(scheduler)
          .a(ConsumerFunction(0, this))
      fa.l_2(responses, CacheFetcherAction(this), 0)
          .g(scheduler)
          .c()
    } else {
      fa.c0_2(Result(cacheManager.getEntryFile(entity), entity.key))
    }

    // Stored so callers arriving while running is set get this same pipeline.
    pendingObservable.set(flowable)
    return flowable
  }

  companion object {

    internal val contentRangePattern =
        Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)")

    internal fun handleResponse(
      cacheFetcher: CacheFetcher,
      response: ac.b0_2,
      emitter: fa.b
    ) {
      try {
        with(cacheFetcher) {
          val responseBody = response.w

          val statusCode = response.t
          // Any status outside 200..299, or a missing body, ends the attempt with an IOException;
          // the finally block still resets this fetcher.
          if (statusCode !in 200..299 || responseBody == null) {
            responseBody?.apply { try { close() } catch (e: Exception) { } }
            if (!emitter.e()) emitter.i(IOException("Invalid stream"))
            return
          }

          val file = cacheManager.getEntryFile(entity)
          val ok = responseBody.use { body ->
            val readByteOffset: Long
            val contentLength: Long

            // For 206 the Content-Range header decides offset and total: "bytes 100-199/500" gives
            // readByteOffset 100 and contentLength 500. An empty numeric group makes toLong throw,
            // which the outer catch passes to the emitter.
            if (statusCode == 206) {
              val contentRange = response.v.b("Content-Range")
              if (contentRange == null) {
                emitter.i(IOException("Invalid partial response"))
                return@use false
              }

              val matcher = contentRangePattern.matcher(contentRange)
              if (!matcher.find()) {
                emitter.i(IOException("Invalid partial response"))
                return@use false
              }

              readByteOffset = matcher.group(1)?.toLong() ?: run {
                emitter.i(IOException("Invalid partial response"))
                return@use false
              }
              contentLength = matcher.group(3)?.toLong() ?: run {
                emitter.i(IOException("Invalid partial response"))
                return@use false
              }
            } else {
              // A full response starts at 0 and takes its length from the body; -1 is treated
              // below as an unknown total.
              readByteOffset = 0
              contentLength = (body as ac.c0_2).d
            }

            // The file length is read again here because it may have changed since
            // createObservable measured it.
            var existingBytes = cacheManager.getEntryFile(entity).length()
            val useExisting = if (contentLength != -1L) {
              when {
                // The file already holds contentLength bytes, so the entry is committed complete
                // and the result emitted here; returning false skips the second Result after use.
                existingBytes == contentLength -> {
                  try {
                    body.close()
                  } catch (e: Exception) {
                  }
                  cacheManager.commitEntry(entity, contentLength, isComplete = true)
                  emitter.b(Result(file, entity.key))
                  return@use false
                }
                existingBytes <= 0 -> {
                  existingBytes = readByteOffset
                  false
                }
                // Appending is chosen only when the response resumes exactly at the file's end:
                // file 100, offset 100, total 500 appends, while file 300 with offset 100 falls to
                // else and writes without appending.
                readByteOffset == existingBytes && existingBytes < contentLength -> true
                else -> {
                  existingBytes = readByteOffset
                  false
                }
              }
            } else {
              existingBytes = readByteOffset
              false
            }

            // Writing goes ahead when bytes remain or the total is unknown; a known total at or
            // below the starting offset, such as offset 600 of 500, is an error.
            if (existingBytes < contentLength || contentLength == -1L) {
              emitter.b(
                  Progress(
                      entity.key,
                      contentLength,
                      if (contentLength == -1L) -1f else existingBytes / contentLength.toFloat()
                  )
              )
              // CacheWriter copies the rest of the body into the file and emits the progress
              // updates itself.
              CacheWriter(
                  entity, cacheManager, useExisting,
                  existingBytes, contentLength,
                  (body as ac.c0_2).e.F(), emitter
              ).writeStream()
              true  // signal we wrote to cache
            } else {
              emitter.i(IOException("Invalid partial response"))
              false  // signal we did not write to cache
            }
          }

          // Result is emitted only when CacheWriter ran and emitter.e() returns false.
          if (ok && !emitter.e())
            emitter.b(Result(file, entity.key))
        }
      } catch (e: Exception) {
        // Resetting here and in finally lets the next obtainObservable build a new pipeline after
        // a failure.
        cacheFetcher.reset()
        if (!emitter.e()) emitter.i(e)
      } finally {
        cacheFetcher.reset()
        if (!emitter.e()) emitter.onComplete()
      }
    }
  }
}
