/*
 * Runs one of four jobs picked by mode, with the meaning of payload and extra depending on that
 * mode. Mode 0 writes a TimedEvent through the owning RecordFileWriter while holding its lock,
 * then calls the optional holder. Mode 1 moves sender blocks and index files from the old file
 * names to the new ones and reloads the block id lists into the sender index. It then submits
 * follow-up report and frame tasks and runs FrameStorage over extra. Mode 2 passes extra to the
 * listener's event callback, and any other mode passes it to the result callback.
 */
package analytics;

import android.util.Log;

import app.codec.DelegatingHolder;
import com.bumptech.glide.c_2;
import com.facebook.internal.k_2;
import com.facebook.internal.p0_2;
import io.sentry.l2_2;
import serializers.IndexEntrySerializer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CacheJob extends AbstractTask {
   /**
    * Chooses the branch in runTask and so decides which casts apply to owner, payload and extra; a
    * value other than 0, 1 or 2 takes the result-payload branch.
    */
   public final int mode;
   public final HandlerBoundExecutor owner;
   public final Object payload;
   public final Object extra;

   public CacheJob(HandlerBoundExecutor owner, Object payload, Object extra, int mode) {
   super();
      this.mode = mode;
    this.owner = owner;
    this.payload = payload;
    this.extra = extra;
   }

   @Override
   public final void runTask() {
      switch(this.mode) {
      case 0:
          RecordFileWriter writer = (RecordFileWriter) this.owner;
       // The same fair lock guards openFile and closeStream, so the shared static stream cannot be
       // swapped or nulled while a record is being written.
       writer.lock.lock();

       try {
           RecordFileWriter.writeRecord((RecordFileWriter) this.owner, (TimedEvent) this.payload);
           // extra may be null; when present, its action runs only after writeRecord returns and
           // while the lock is still held.
           if ((DelegatingHolder)this.extra != null) {
               ((DelegatingHolder) this.extra).dispatchAction();
           }
       } finally {
           writer.lock.unlock();
       }

            return;
      case 1: {
         // Move blocks listed in the old sender index files over and reload the index
         AnalyticsRuntime runtime = AnalyticsRuntime.getInstance();
         DataSender sender = runtime.dataModule.sender;
         SenderIndex index = sender.senderIndex;
         String mainKey = index.mainKey;
         ArrayList keys = new ArrayList<>();
         File indexFile = k_2.c.getFileStreamPath(".FlurrySenderIndex.info.".concat(String.valueOf(mainKey)));
         indexFile.exists();

         readIndex: {
            // If the old-format main index file exists, its keys are read and each key is
            // migrated. Otherwise the key list comes from the new-format main index.
            if (indexFile.exists()) {
               List oldKeys = index.readIndex(mainKey);
               // A null or empty key list skips the per-key migration, but the old main index is
               // still deleted further down.
               if (oldKeys != null && oldKeys.size() > 0) {
                  keys.addAll(oldKeys);
                  for (String key : (ArrayList<String>) keys) {
                     List blockIds = index.readIndex(key);
                     // Continuing here also skips the writeIndex and deleteIndex calls below, so
                     // that key's old index stays in place.
                     if (blockIds == null) {
                        p0_2.e(4, "No old file to replace");
                        continue;
                     }

                     for (String blockId : (List<String>) blockIds) {
                        c_2.f();
                        Objects.toString(k_2.c.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(blockId))));
                        File blockFile = k_2.c.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(blockId)));
                        byte[] data = null;
                        if (blockFile.exists()) {
                           DataInputStream stream = null;
                           try {
                              FileInputStream fileStream = new FileInputStream(blockFile);
                              stream = new DataInputStream(fileStream);
                              // Block file layout: an unsigned 16-bit length, that many data
                              // bytes, then a trailing unsigned short that is read and ignored.
                              // For example, leading bytes 00 05 read five data bytes. A length of
                              // 0 leaves data null.
                              int blockLength = stream.readUnsignedShort();
                              if (blockLength != 0) {
                                 data = new byte[blockLength];
                                 stream.readFully(data);
                                 stream.readUnsignedShort();
                              }
                           } catch (Throwable e) {
                              Log.getStackTraceString(e);
                           } finally {
                              c_2.g(stream);
                           }
                        }

                        // A missing, empty or unreadable block is neither saved nor deleted, so
                        // its old file stays.
                        if (data == null) {
                           continue;
                        }

                        c_2.f();
                        Objects.toString(k_2.c.getFileStreamPath(".yflurrydatasenderblock.".concat(String.valueOf(blockId))));
                        // The data is saved under the new-format block for this id first; the old
                        // file is removed only after that call returns.
                        SenderBlock.createSenderBlock(blockId).save(new SenderBlock(data));
                        c_2.f();
                        Objects.toString(k_2.c.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(blockId))));
                        File oldBlockFile = k_2.c.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(blockId)));
                        if (oldBlockFile.exists()) {
                           oldBlockFile.delete();
                        }
                     }

                     // The key's id list is written in the new index format before its old index
                     // is deleted, so the list always exists in at least one format.
                     index.writeIndex(key, ".YFlurrySenderIndex.info.", blockIds);
                     SenderIndex.deleteIndex(key);
                  }
               }

               // Once the old main index is removed, later runs take the else branch and read the
               // new-format main index.
               SenderIndex.deleteIndex(mainKey);
            } else {
               List entries = (List) new l2_2(k_2.c.getFileStreamPath(SenderIndex.indexFileName(index.mainKey)),
                       mainKey, 1, new ByteCodec(0)).h();
               if (entries == null) {
                  p0_2.e(4, "New main file also not found. returning..");
                  // Leaving the labelled block skips only the reload loop; the report, flush and
                  // frame steps below still run.
                  break readIndex;
               }

               for (IndexEntry entry : (List<IndexEntry>) entries) {
                  keys.add(entry.id);
               }
            }

            // Each key's new-format index is read under the index monitor. Only non-empty id lists
            // are put into index.entries, so a key with no blocks keeps any entry it already had.
            for (String key : (ArrayList<String>) keys) {
               List blockIds;
               synchronized (index) {
                  c_2.f();
                  Objects.toString(k_2.c.getFileStreamPath(SenderIndex.indexFileName(key)));
                  List entries = (List) new l2_2(k_2.c.getFileStreamPath(SenderIndex.indexFileName(key)),
                          ".YFlurrySenderIndex.info.", 1, new IndexEntrySerializer()).h();
                  if (entries == null) {
                     blockIds = Collections.emptyList();
                  } else {
                     ArrayList ids = new ArrayList<>();
                     for (IndexEntry entry : (List<IndexEntry>) entries) {
                        ids.add(entry.id);
                     }
                     blockIds = ids;
                  }
               }
               if (blockIds != null && !blockIds.isEmpty()) {
                  index.entries.put(key, blockIds);
               }
            }
         }

         // These steps run whether or not any index was found.
         sender.submit(new ReportTask(4, sender));
         ((Reporter) runtime.reportingModule.reporter).queue.flush(null);
         HandlerBoundExecutor executor = runtime.executor;
         String directory = FrameStorage.getDirectory();
         File[] files = (new File(directory)).listFiles();
         if (files != null) {
            for (int i = 0; i < files.length; ++i) {
               if (files[i].isFile()) {
                  files[i].getName();
               } else if (files[i].isDirectory()) {
                  files[i].getName();
               }
            }
         }

         System.out.println();
         int length = files != null ? files.length : 0;
         // listFiles returns null when the directory is missing or is not a directory; in that
         // case, and when it is empty, the mode-20 task is not submitted.
         List fileList = files != null ? Arrays.asList(files) : null;
         if (fileList != null && fileList.size() != 0) {
            executor.submit(new TaskRunnable(20, executor, fileList));
         }

         // The mode-19 task is always submitted, with the executor passed as its own argument.
         executor.submit(new TaskRunnable(19, executor, executor));
         FrameStorage.prepare();
         StartupStep.run();
         // In mode 1, extra must be a List; the FrameStorage calls run in the order prepare,
         // process, finish.
         FrameStorage.process((List)this.extra);
         FrameStorage.finish();
         return;
      }
      // In mode 2, payload must be a PayloadListener and extra an EventPayload.
      case 2:
          ((PayloadListener)this.payload).onEventPayload((EventPayload)this.extra);
           return;
      default:
          ((PayloadListener)this.payload).onResultPayload((ResultPayload)this.extra);
      }

   }
}
