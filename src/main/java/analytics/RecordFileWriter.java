/*
 * Encodes TimedEvents into binary records and appends them to one static buffered file stream.
 * enqueueRecord submits a mode-0 CacheJob to this executor, and that job takes lock before calling
 * writeRecord. openFile and closeStream replace or close the stream under the same lock. Encoding
 * is serialized on syncLock.
 */
package analytics;

import android.util.Log;

import app.codec.DelegatingHolder;
import com.bumptech.glide.c_2;
import storage.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.DigestOutputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class RecordFileWriter extends HandlerBoundExecutor {
   /**
    * Static, so every instance shares it. It is null until openFile succeeds and again after
    * closeStream.
    */
   public static BufferedOutputStream outputStream;
   /**
    * Used only as the monitor for encoding in writeRecord.
    */
   public ByteCodec syncLock = null;
   public final ReentrantLock lock = new ReentrantLock(true);

   public RecordFileWriter() {
      super(ExecutorConfigs.forType(ExecutorType.CORE));
      syncLock = new ByteCodec(1);
   }

   /**
    * Record layout: a flag byte, the low 24 bits of typeId big-endian, createdAtMillis and
    * elapsedRealtimeMillis as 8-byte longs, the JSON length as a 4-byte int, the UTF-8 JSON, and
    * for valid events a 4-byte checksum. For example, typeId 0x012345 with JSON "{}" gives bytes
    * 01 23 45 and then length 2.
    */
   public static void writeRecord(RecordFileWriter writer, TimedEvent timedEvent) {
      byte[] bytes;
      synchronized(writer.syncLock) {
         bytes = null;
         DataOutputStream dataOutputStream = null;
         try {
            ChecksumDigest digest = new ChecksumDigest();
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(640);
            DigestOutputStream digestStream = new DigestOutputStream(arrayOutputStream, digest);
            dataOutputStream = new DataOutputStream(digestStream);
            Objects.toString(timedEvent.toEvent());
            timedEvent.toJsonString();
            byte b = (byte)(!timedEvent.valid ? 1 : 0);
            // The high bit is always set and the low bit marks an invalid event, so a valid event
            // gives 0x80 and an invalid one 0x81.
            byte flags = (byte)(b | 128);

            dataOutputStream.writeByte(flags);
            int typeId = timedEvent.toEvent().typeId;
            byte[] typeBytes = new byte[4];
            // The top byte of typeId is dropped; 0x7F012345 is written as 01 23 45.
            typeBytes[0] = (byte)(typeId >> 16);
            typeBytes[1] = (byte)(typeId >> 8);
            typeBytes[2] = (byte)(typeId >> 0);


            for (int i = 0; i < 3; i++)
            {
               dataOutputStream.write(typeBytes[i]);
            }
            dataOutputStream.writeLong(timedEvent.createdAtMillis);
            dataOutputStream.writeLong(timedEvent.elapsedRealtimeMillis);
            byte[] jsonBytes = timedEvent.toJsonString().getBytes("UTF-8");
            dataOutputStream.writeInt(jsonBytes.length);
            dataOutputStream.write(jsonBytes);
            if (timedEvent.valid) {
               // Turning the digest off first keeps the checksum out of its own digest, so it
               // covers every byte written before it. ByteBuffer reads the first four digest bytes
               // as a big-endian int.
               digestStream.on(false);
               int checksum = ByteBuffer.wrap(digest.engineDigest()).getInt();
               dataOutputStream.writeInt(checksum);
            }
            dataOutputStream.close();
            // The array is taken after close so that all buffered bytes have reached it.
            bytes = arrayOutputStream.toByteArray();
         } catch (Throwable e) {
            // Any encoding failure leaves bytes null, so no partial record is written.
            Log.getStackTraceString(e);
         } finally {
            c_2.g(dataOutputStream);
         }
      }

      if (bytes != null) {
         try {
            // This runs outside syncLock and relies on the caller holding lock and on openFile
            // having set the stream.
            outputStream.write(bytes);
            outputStream.flush();
         } catch (IOException e) {
            // A failed write is not retried, so that record does not reach the file.
            e.getMessage();
         }
      }

      Objects.toString(timedEvent.toEvent());
   }

   public final void closeStream() {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         c_2.g(outputStream);
         // After this, writes need openFile to run again.
         outputStream = null;
      } finally {
         lock.unlock();
      }

   }

   public final void enqueueRecord(TimedEvent timedEvent, DelegatingHolder holder) {
      Objects.toString(timedEvent.toEvent());
      // The record is written later on this executor's thread, not in the caller's thread.
      this.submit(new CacheJob(this, timedEvent, holder, 0));
   }

   public final boolean openFile(String directory, String fileName) {
      ReentrantLock lock = this.lock;
      lock.lock();
      boolean opened = false;

      try {
         // opened turns false only on IOException; any other exception propagates after the lock
         // is released.
         opened = true;
         File file = new File(directory, fileName);
         // The parent directory is created only when the file does not exist yet.
         if (!file.exists() && !FileUtils.ensureParentDirectory(file))
         {
            throw new IOException("Frame file: Error creating directory for :" + file.getAbsolutePath());
         }
         // The file is opened in append mode, so records build up across opens; the old stream is
         // closed once the new file is open.
         FileOutputStream fileStream = new FileOutputStream(file, true);
         c_2.g(outputStream);
         outputStream = new BufferedOutputStream(fileStream);
      } catch (IOException e) {
         e.getMessage();
         opened = false;
      } finally {
         lock.unlock();
      }

      return opened;
   }
}
