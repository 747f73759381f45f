/*
 * Unrelated callbacks share two untyped slots, d and e. Each constructor fills the slots with the
 * objects one role needs, and each method casts them back to that role's types. A method therefore
 * only works on an instance built by the matching constructor. For example, h() and e(Object) need
 * the file-and-serializer constructor, c(...) needs the extractor constructor, and r(String) needs
 * variant 2's map and pool. The shared m() instance holds two concurrent sets that i(String) and
 * j(String) fill, while l(...) needs the factory-and-options constructor.
 */
package io.sentry;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import androidx.collection.ArrayMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.icing.zzax;
import com.google.android.gms.internal.icing.zzbi;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import j$.util.DesugarCollections;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class l2_2 implements com.bumptech.glide.load.data.d_2, h0.q_2, o3.a0_2, z4.b, zzbi,
    com.google.android.gms.internal.measurement.k_2, OnApplyWindowInsetsListener, SuccessContinuation, rd.f {
  /**
   * Lazily created shared instance; it is volatile so that the double-checked read in m() sees a
   * fully built object.
   */
  public static volatile l2_2 i;

  public Object d;

  public Object e;

  /**
   * Variant 2 gives a HashMap and a g_2(3, 0), 4 gives an AtomicReference and an ArrayMap, and 17
   * gives two Rects. Variant 9 fills only e with a HashMap, 8 leaves both slots null, and any
   * other value, such as 0, gives two CopyOnWriteArraySets.
   */
  public l2_2(int variant) {
    if (variant != 2) {
      if (variant != 4) {
        if (variant != 17) {
          if (variant != 8) {
            if (variant != 9) {
              this.d = new CopyOnWriteArraySet<>();
              this.e = new CopyOnWriteArraySet<>();
              return;
            }
            this.e = new HashMap<>();
            return;
          }
          return;
        }
        this.d = new Rect();
        this.e = new Rect();
        return;
      }
      this.d = new AtomicReference<>();
      this.e = new ArrayMap<>();
      return;
    }
    this.d = new HashMap<>();
    this.e = new android.support.v4.media.session.g_2(3, 0);
  }

  /**
   * The variant argument is not read here; the two-argument constructor takes e first, then d.
   */
  public l2_2(Object first, Object second, int variant) {
    this.d = first;
    this.e = second;
  }

  public l2_2(Context context) {
    this.d = context;
    this.e = null;
  }

  public l2_2(RoomDatabase database) {
    this.e = new s1.n_2();
    this.d = database;
  }

  /**
   * d becomes a four-byte scratch e3.b0_2 that c(...) refills for each table entry.
   */
  public l2_2(o3.e0_2 extractor) {
    this.e = extractor;
    this.d = new e3.b0_2(new byte[4], 2, null);
  }

  public l2_2(l8.c_2 source) {
    this.e = DesugarCollections.synchronizedMap(new HashMap<>());
    this.d = source;
  }

  /**
   * d is the target file and e wraps a k2.e2_2 built from code, name and factory; e(Object) writes
   * through them and h() reads through them.
   */
  public l2_2(File file, String name, int code, k2.f2_2 factory) {
    this.d = file;
    this.e = new s8.c_2(new k2.e2_2(code, name, factory));
  }

  public l2_2(Context context, IntentFilter intentFilter) {
    this.d = context;
    this.e = intentFilter;
  }

  public l2_2(Handler handler, z2.g0_2 listener) {
    this.d = handler;
    this.e = listener;
  }

  public l2_2(z2_2 factory, y2_2 options) {
    this.d = factory;
    t1.g_2.w(options, "The SentryOptions is required");
    this.e = options;
  }

  /**
   * Takes e first, then d, the reverse of the three-argument constructor.
   */
  public l2_2(Object second, Object first) {
    this.e = second;
    this.d = first;
  }

  public l2_2(com.facebook.login.q_2 ignored) {
  }

  /**
   * The unsynchronized check skips the lock once the instance exists, and the check inside the
   * lock stops two racing threads from each creating one; variant 0 yields the two concurrent
   * sets.
   */
  public static l2_2 m() {
    if (i == null) {
      synchronized (l2_2.class) {
        if (i == null) {
          i = new l2_2(0);
        }
      }
    }
    return i;
  }

  /**
   * Encodes each name through one shared mc.f buffer and stores a clone of the array, so later
   * changes to the caller's array do not reach this instance.
   */
  public static l2_2 p(String... names) {
    try {
      mc.i_2[] encoded = new mc.i_2[names.length];
      mc.f buffer = new mc.f();
      for (int index = 0; index < names.length; index++) {
        // Writes the name, drops one byte, then calls o() to get that name's encoded value.
        h9.q_2.z(buffer, names[index]);
        buffer.readByte();
        encoded[index] = buffer.o();
      }
      String[] namesCopy = (String[]) names.clone();
      int ignored = mc.n_2.t;
      return new l2_2(namesCopy, k2.j2_2.n(encoded), 0);
    } catch (IOException ex) {
      // An IOException from these buffer calls surfaces as an AssertionError instead of a checked
      // exception.
      throw new AssertionError(ex);
    }
  }

  @Override
  public void a(v4.g0_2 adjuster, e3.o_2 output, o3.g0_2 generator) {
  }

  /**
   * If e holds a stored IOException, the bitmap goes back to the pool before the exception is
   * rethrown; otherwise nothing happens.
   */
  @Override
  public void b(Bitmap bitmap, d0.d_2 bitmapPool) {
    IOException exception = ((r0.e_2) this.e).e;
    if (exception != null) {
      if (bitmap != null) {
        bitmapPool.a(bitmap);
      }
      throw rethrow(exception);
    }
  }

  @Override
  public void c(v4.y_2 data) {
    // Two successive s() calls are checked: the first must return zero and the second must have
    // its 0x80 bit set, else the method returns without parsing.
    if (data.s() != 0) {
      return;
    }
    if ((data.s() & 128) == 0) {
      return;
    }
    data.D(6);
    // Each entry takes four bytes, so 12 remaining bytes give 3 entries, and a trailing partial
    // entry is dropped by the integer division.
    int entryCount = (data.c - data.b) / 4;
    for (int index = 0; index < entryCount; index++) {
      e3.b0_2 scratch = (e3.b0_2) this.d;
      data.c(scratch.d, 0, 4);
      scratch.o(0);
      // i(16), r(3), and then i(13) or r(13) together consume the 32 bits of one entry.
      int programNumber = ((e3.b0_2) this.d).i(16);
      ((e3.b0_2) this.d).r(3);
      // Program number 0 registers nothing; its remaining 13 bits are skipped.
      if (programNumber == 0) {
        ((e3.b0_2) this.d).r(13);
      } else {
        int pid = ((e3.b0_2) this.d).i(13);
        // A reader is added only for an identifier not yet in f, and l counts each one added, so
        // an identifier repeated across entries counts once.
        if (((o3.e0_2) this.e).f.get(pid) == null) {
          o3.e0_2 extractor = (o3.e0_2) this.e;
          extractor.f.put(pid, new o3.b0_2(new o3.d0_2(extractor, pid)));
          ((o3.e0_2) this.e).l++;
        }
      }
    }
    o3.e0_2 extractor = (o3.e0_2) this.e;
    // Unless the extractor's a is 2, the reader under key 0 is removed afterwards.
    if (extractor.a != 2) {
      extractor.f.remove(0);
    }
  }

  /**
   * Reports the failure only while this load data is still the generator's current one, so a late
   * callback from an older load is ignored.
   */
  @Override
  public void d(Exception exc) {
    a0.q0_2 generator = (a0.q0_2) this.e;
    e0.v_2 loadData = (e0.v_2) this.d;
    e0.v_2 current = generator.v;
    if (current != null && current == loadData) {
      com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
      generator.e.c(generator.w, exc, fetcher, fetcher.c());
    }
  }

  /**
   * A missing parent directory or any write failure lands in the catch, and the file is then
   * deleted so no partial file is left behind.
   */
  public void e(Object value) {
    FileOutputStream stream = null;
    boolean failed;
    try {
      if (!g7.b.a((File) this.d)) {
        throw new IOException("Cannot create parent directory!");
      }
      stream = new FileOutputStream((File) this.d);
      ((k2.d2_2) this.e).l(stream, value);
      failed = false;
    } catch (Exception ex) {
      ((File) this.d).getName();
      Log.getStackTraceString(ex);
      failed = true;
    } finally {
      com.bumptech.glide.c_2.g(stream);
    }
    if (failed) {
      ((File) this.d).getName();
      ((File) this.d).delete();
    }
  }

  @Override
  public zzh f(zzaq argument) {
    zzh copy = ((zzh) this.d).zza();
    copy.zza((String) this.e, argument);
    return copy;
  }

  /**
   * Uses the same current-load check as d(Exception). Non-null data whose fetcher source the cache
   * strategy accepts is kept in u and followed by d(); null data or a rejected source goes
   * straight to a(...).
   */
  @Override
  public void g(Object obj) {
    a0.q0_2 generator = (a0.q0_2) this.e;
    e0.v_2 loadData = (e0.v_2) this.d;
    e0.v_2 current = generator.v;
    if (current != null && current == loadData) {
      a0.q_2 cacheStrategy = generator.d.p;
      if (obj != null && cacheStrategy.a(loadData.c.c())) {
        generator.u = obj;
        generator.e.d();
      } else {
        com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
        generator.e.a(loadData.a, obj, fetcher, fetcher.c(), generator.w);
      }
    }
  }

  /**
   * Returns null when no file is set, the file is missing or reading fails; a failed read also
   * deletes the file, so the next call finds none.
   */
  public Object h() {
    File file = (File) this.d;
    if (file == null) {
      return null;
    }
    if (!file.exists()) {
      ((File) this.d).getName();
      return null;
    }
    FileInputStream stream = null;
    Object value = null;
    boolean failed;
    try {
      stream = new FileInputStream((File) this.d);
      value = ((k2.d2_2) this.e).m(stream);
      failed = false;
    } catch (Exception ex) {
      ((File) this.d).getName();
      Log.getStackTraceString(ex);
      failed = true;
    } finally {
      com.bumptech.glide.c_2.g(stream);
    }
    if (failed) {
      ((File) this.d).getName();
      ((File) this.d).delete();
    }
    return value;
  }

  /**
   * d is a Set, so adding a name that is already present changes nothing.
   */
  public void i(String integration) {
    t1.g_2.w(integration, "integration is required.");
    ((Set) this.d).add(integration);
  }

  /**
   * Records a package with this name and a fixed version string in the set e.
   */
  public void j(String name) {
    io.sentry.protocol.t_2 sentryPackage = new io.sentry.protocol.t_2(name, "6.22.0");
    ((Set) this.e).add(sentryPackage);
  }

  /**
   * The empty block acquires and releases the event's monitor, so it waits for any thread holding
   * it; without a handler the event is not posted.
   */
  public void k(c3.e_2 event) {
    synchronized (event) {
    }
    Handler handler = (Handler) this.d;
    if (handler != null) {
      handler.post(new b3.l_2(this, event, 0));
    }
  }

  /**
   * Returns null for an empty map. Otherwise it adds the calling thread if it is missing, which
   * changes the caller's map, and builds one record per entry.
   */
  public ArrayList l(Map threads, ArrayList crashedThreadIds, boolean ignoreCurrentThread) {
    Thread currentThread = Thread.currentThread();
    ArrayList result;
    if (!threads.isEmpty()) {
      result = new ArrayList<>();
      if (!threads.containsKey(currentThread)) {
        threads.put(currentThread, currentThread.getStackTrace());
      }
      for (Map.Entry entry : (Set<Map.Entry>) threads.entrySet()) {
        Thread key = (Thread) entry.getKey();
        // A thread is marked crashed if it is the calling thread and ignoreCurrentThread is false,
        // or if its id is in crashedThreadIds. With ignoreCurrentThread true and a null list, no
        // thread is marked.
        boolean crashed = key == currentThread && !ignoreCurrentThread
            || crashedThreadIds != null && crashedThreadIds.contains(key.getId());
        StackTraceElement[] frames = (StackTraceElement[]) entry.getValue();
        Thread thread = (Thread) entry.getKey();
        io.sentry.protocol.y_2 sentryThread = new io.sentry.protocol.y_2();
        sentryThread.i = thread.getName();
        sentryThread.e = thread.getPriority();
        sentryThread.d = thread.getId();
        sentryThread.w = thread.isDaemon();
        sentryThread.t = thread.getState().name();
        sentryThread.u = crashed;
        List stackFrames = ((z2_2) this.d).b(frames);
        // Frames are attached only when the options allow stack traces and the factory returned a
        // non-empty list.
        if (((y2_2) this.e).isAttachStacktrace() && stackFrames != null && !stackFrames.isEmpty()) {
          io.sentry.protocol.x_2 stackTrace = new io.sentry.protocol.x_2(stackFrames);
          stackTrace.i = Boolean.TRUE;
          sentryThread.y = stackTrace;
        }
        result.add(sentryThread);
      }
    } else {
      result = null;
    }
    return result;
  }

  /**
   * Under the target's lock, sets its i to the length of its d array.
   */
  @Override
  public void n() {
    h0.y_2 target = (h0.y_2) this.d;
    synchronized (target) {
      target.i = target.d.length;
    }
  }

  /**
   * Returns null when the path in d is not a readable file; on an IOException it logs through e
   * and returns null. The try-with-resources closes the stream even if load fails.
   */
  public Properties o() {
    try {
      File file = new File((String) this.d);
      if (file.isFile() && file.canRead()) {
        Properties properties;
        try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
          properties = new Properties();
          properties.load(stream);
        }
        return properties;
      }
      return null;
    } catch (IOException ex) {
      ((ILogger) this.e).d(n2_2.ERROR, ex, "Failed to load Sentry configuration from file: %s", (String) this.d);
      return null;
    }
  }

  /**
   * Delegates to the i0_2 in d, passing a new j0_2 constructed from the one in e.
   */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return ((com.google.android.material.internal.i0_2) this.d)
        .d(view, insets,
            new com.google.android.material.internal.j0_2((com.google.android.material.internal.j0_2) this.e));
  }

  /**
   * Stores the list under a key built from the three classes, locking on the map itself so that
   * concurrent puts do not overlap.
   */
  public void q(Class first, Class second, Class third, List list) {
    synchronized ((ArrayMap) this.e) {
      ((ArrayMap) this.e).put(new r0.l_2(first, second, third), list);
    }
  }

  /**
   * Releases one hold for safeKey. A count of 2 drops to 1 and the entry stays; 1 drops to 0,
   * removes the entry and hands it to the object in e. A count below 1 throws.
   */
  public void r(String safeKey) {
    c0.b lock;
    synchronized (this) {
      Object entry = ((Map) this.d).get(safeKey);
      com.bumptech.glide.e_2.c(entry);
      lock = (c0.b) entry;
      int holders = lock.b;
      if (holders < 1) {
        throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
            + ", interestedThreads: " + lock.b);
      }
      if ((lock.b = holders - 1) == 0) {
        c0.b removed = (c0.b) ((Map) this.d).remove(safeKey);
        // The removed entry must be the one just decremented; any other entry means the map
        // changed under this key.
        if (!removed.equals(lock)) {
          throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
              + ", but actually removed: " + removed + ", safeKey: " + safeKey);
        }
        ((android.support.v4.media.session.g_2) this.e).m(removed);
      }
    }
    // The entry's lock is unlocked only after leaving the monitor on this.
    lock.a.unlock();
  }

  /**
   * Casts the result to Boolean and passes a v7.h_2 built from this and that flag to B(...) on e's
   * e field, returning its task.
   */
  @Override
  public Task then(Object obj) {
    Boolean enabled = (Boolean) obj;
    return ((v7.k_2) this.e).e.B(new v7.h_2(0, this, enabled));
  }

  /**
   * Calls out with the string in d and the bundle in e. A true booleanResult gives null; otherwise
   * it throws GoogleAuthException carrying the bundle's Error string, which may be null.
   */
  @Override
  public Object zza(IBinder iBinder) throws RemoteException, GoogleAuthException, IOException {
    Bundle bundle = zze.zzb(iBinder).zzd((String) this.d, (Bundle) this.e);
    zzl.d(bundle);
    String string = bundle.getString("Error");
    if (bundle.getBoolean("booleanResult")) {
      return null;
    }
    throw new GoogleAuthException(string);
  }

  /**
   * Looks up the key in e through the content resolver of the holder's a field.
   */
  @Override
  public Object zzl() {
    com.google.android.gms.internal.icing.k_2 holder = (com.google.android.gms.internal.icing.k_2) this.d;
    String str = (String) this.e;
    return zzax.zza(holder.a.getContentResolver(), str, null);
  }

  // Throws a checked exception through a method that does not declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
