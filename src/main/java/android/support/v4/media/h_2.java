/*
 * Packs many unrelated background jobs into one Runnable: the constructor stores a job number and
 * up to three objects, and run() switches on that number, casts the objects to the types that
 * branch needs and performs the work. The branches cover media service logging, replaying
 * lifecycle callbacks, decoding a bitmap off the main thread, measurement service calls, crash
 * report sending with a delay, app indexing, reading a JSON file and rescheduling a task. No
 * branch keeps state between calls; each reads only the three stored objects and whatever shared
 * objects they point to. A caller must pass objects whose runtime types match the branch chosen by
 * the job number, or run() throws ClassCastException.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzby;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzfs;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzhm;
import com.google.android.gms.measurement.internal.zzhq;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzld;
import com.google.android.gms.measurement.internal.zzni;
import com.google.android.gms.measurement.internal.zznr;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;
import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import appindex.AppIndexApiFactory;
import branchutil.IndexLogger;
import branchutil.JsonResultCallback;
import crashreport.CrashReport;
import disposable.Disposable;
import executor.TaskExecutor;
import indexing.GoogleAppIndexer;
import layout.FrameLayoutAttacher;
import reports.ReportSender;
import tasks.TaskWrapper;
import tasks.TaskWrapperUtils;

public final class h_2 implements Runnable {

    /**
     * Job number picked by run(): 0 to 15 select a specific branch, and any other value falls
     * through to the default rescheduling branch.
     */
    public int taskType;


    /**
     * Main receiver of the job, such as the lifecycle holder, image manager, measurement service,
     * report sender, executor or Context, depending on the job number.
     */
    public final Object target;
    /**
     * Second object, such as the callback, URI, event, crash report, link properties, file path or
     * task wrapper that the chosen branch acts on.
     */
    public final Object payload;
    /**
     * Third object, such as a saved state key, file descriptor, app metadata, completion source,
     * target layout, indexed object, result callback or the Runnable to reschedule.
     */
    public final Object argument;
    /**
     * Parameters are stored out of their listed order: the Context becomes target, the String
     * becomes payload and obj becomes argument, matching how the indexing and file-reading
     * branches cast them.
     */
    public h_2(String str, Object obj,Context context,  int i) {
        this.taskType = i;
        this.payload =  str;
        this.argument = obj;
        this.target = context;
    }

    /**
     * General constructor that keeps the three objects in the order given: target, then payload,
     * then argument.
     */
    public h_2(Object obj, Object obj2,Object obj3,  int i) {
        this.taskType = i;
        this.target = obj;
        this.payload = obj2;
        this.argument = obj3;
    }

    /**
     * Shortcut for the crash report branch, which always uses job number 13.
     */
    public h_2(ReportSender reportSender, CrashReport report, TaskCompletionSource source) {
        this(reportSender, report, source, 13);
    }


    @Override
    public final void run() {

        // Each case ends in return or throw, so no branch falls into the next one.
        switch (this.taskType) {
            case 0:
                Object connection = this.target;
                // The service name and binder are logged only when the static debug flag on l_2 is
                // set.
                if (l_2.b) {
                    ComponentName componentName = (ComponentName) this.payload;
                    IBinder iBinder = (IBinder) this.argument;
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + componentName + " binder=" + iBinder);
                }
                AppUtils.failIfNotNull(connection);
                throw null;
            case 1:
                // Replays lifecycle callbacks on a callback added late, so it catches up to the
                // holder's current state in e. For example, e equal to 3 calls onCreate, onStart
                // and onResume in that order and stops.
                com.google.android.gms.common.api.internal.zzb zzb = (com.google.android.gms.common.api.internal.zzb) this.target;
                int i = zzb.e;
                Object obj = this.payload;
                if (i > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) obj;
                    Bundle bundle = zzb.i;
                    // onCreate receives the sub-bundle saved under the key in argument, or null
                    // when the holder has no saved bundle.
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.argument) : null);
                }
                if (zzb.e >= 2) {
                    ((LifecycleCallback) obj).onStart();
                }
                if (zzb.e >= 3) {
                    ((LifecycleCallback) obj).onResume();
                }
                if (zzb.e >= 4) {
                    ((LifecycleCallback) obj).onStop();
                }
                // A state of 5 or more runs every callback through onDestroy, including onStop
                // just before it.
                if (zzb.e >= 5) {
                    ((LifecycleCallback) obj).onDestroy();
                    return;
                }
                return;
            case 2:
                // Same catch-up replay as the previous case, but the state and saved bundle come
                // from zzd's static accessors instead of fields.
                zzd zzd = (zzd) this.target;
                if (zzd.zza(zzd) > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.payload;
                    lifecycleCallback2.onCreate(zzd.zzb(zzd) != null ? zzd.zzb(zzd).getBundle((String) this.argument) : null);
                }
                if (zzd.zza(zzd) >= 2) {
                    ((LifecycleCallback) this.payload).onStart();
                }
                if (zzd.zza(zzd) >= 3) {
                    ((LifecycleCallback) this.payload).onResume();
                }
                if (zzd.zza(zzd) >= 4) {
                    ((LifecycleCallback) this.payload).onStop();
                }
                if (zzd.zza(zzd) >= 5) {
                    ((LifecycleCallback) this.payload).onDestroy();
                    return;
                }
                return;
            case 3:
                // Decoding blocks, so this branch must run on a worker thread; the assert fails if
                // it is called on the main thread.
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.argument;
                Bitmap bitmap = null;
                // The bitmap stays null when there is no descriptor or when decoding runs out of
                // memory, and the null bitmap is still handed on for the URI.
                if (parcelFileDescriptor != null) {
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    } catch (OutOfMemoryError e) {
                        Log.e("ImageManager", "OOM while loading bitmap for uri: " + String.valueOf((Uri) this.payload), e);
                    }
                    try {
                        // The descriptor is closed after the decode attempt whether it worked or
                        // not; a failed close is only logged.
                        parcelFileDescriptor.close();
                    } catch (IOException e2) {
                        Log.e("ImageManager", "closed failed", e2);
                    }
                }
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ImageManager imageManager = (ImageManager) this.target;
                Uri uri = (Uri) this.payload;
                // The result is posted to the image manager's handler together with a one-count
                // latch, and that latch is handed only to the posted runnable.
                imageManager.b.post(new com.google.android.gms.common.images.b(imageManager, uri, bitmap, countDownLatch));
                try {
                    // Blocks this worker thread until the latch is counted down; if interrupted,
                    // it logs a warning and returns without waiting any longer.
                    countDownLatch.await();
                    return;
                } catch (InterruptedException unused) {
                    Log.w("ImageManager", "Latch interrupted while posting " + String.valueOf(uri));
                    return;
                }
            case 4:
                zzgw zzgw = (zzgw) this.target;
                zzgt zzgt = zzgw.e;
                String str = zzgw.d;
                zzby zzby = (zzby) this.payload;
                zzhm zzhm = zzgt.a;
                // Checks the thread through zzl().zzt() before calling the referrer service.
                zzhm.zzl().zzt();
                if (zzby != null) {
                    // The request bundle holds only the package name taken from the job's target
                    // under the key package_name.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("package_name", str);
                    try {
                        // A null reply and a thrown exception are only logged, so neither stops
                        // the branch.
                        if (zzby.zza(bundle2) == null) {
                            zzhm.zzj().zzg().zza("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e3) {
                        zzhm.zzj().zzg().zza("Exception occurred while retrieving the Install Referrer", e3.getMessage());
                    }
                } else {
                    zzhm.zzj().zzu().zza("Attempting to use Install Referrer Service while it is not initialized");
                }
                zzgt.a.zzl().zzt();
                throw new IllegalStateException("Unexpected call on client side");
            case 5:
                zzhq zzhq = (zzhq) this.target;
                // Calls P() on the service first, then picks one of two calls on zzc.zza() of the
                // payload: j when it is null, C otherwise.
                zzhq.c.P();
                zzae zzae = (zzae) this.payload;
                if (zzae.zzc.zza() == null) {
                    zzhq.c.j(zzae, (zzo) this.argument);
                    return;
                } else {
                    zzhq.c.C(zzae, (zzo) this.argument);
                    return;
                }
            case 6:
                zzhq zzhq2 = (zzhq) this.target;
                zzbd zzbd = (zzbd) this.payload;
                String str2 = zzbd.zza;
                boolean z = false;
                // A _cmp event whose parameters are not empty and whose _cis value is either
                // referrer broadcast or referrer API is renamed to _cmpx, keeping its parameters
                // and other fields.
                if ("_cmp".equals(str2)) {
                    zzbc zzbc = zzbd.zzb;
                    if (zzbc != null && zzbc.zza() != 0) {
                        String s = zzbd.zzb.s("_cis");
                        if ("referrer broadcast".equals(s) || "referrer API".equals(s)) {
                            z = true;
                        }
                    }
                }
                if (z) {
                    zzhq2.c.zzj().zzn().zza("Event has been filtered ", zzbd.toString());
                    zzbd = new zzbd("_cmpx", zzbd.zzb, zzbd.zzc, zzbd.zzd);
                }
                // The flag is reset so it now means whether the EES rules applied; if zza throws
                // zzc below, it stays false and the event passes through unchanged.
                z = false;
                zzo zzo = (zzo) this.argument;
                zzni zzni2 = zzhq2.c;
                zzgz zzi = zzni2.zzi();
                String str3 = zzo.zza;
                // With no EES config for the app id, or none loaded under that id, the event goes
                // straight to f.
                if (!zzi.zzl(str3)) {
                    zzhq2.f(zzbd, zzo);
                    return;
                }
                zzni2.zzj().zzp().zza("EES config found for", str3);
                zzgz zzi2 = zzni2.zzi();
                zzb zzb2 = TextUtils.isEmpty(str3) ? null : (zzb) zzi2.h.get(str3);
                if (zzb2 == null) {
                    zzni2.zzj().zzp().zza("EES not loaded for", zzo.zza);
                    zzhq2.f(zzbd, zzo);
                    return;
                }
                try {
                    zznr zzp = zzni2.zzp();
                    Bundle zzb3 = zzbd.zzb.zzb();
                    zzp.getClass();
                    // The event's parameter bundle is turned into a map before being wrapped with
                    // the mapped event name and zzd.
                    HashMap n = zznr.n(zzb3, true);
                    // zziu.zza maps the event name; when it has no mapping, the original name is
                    // used.
                    String zza = zziu.zza(zzbd.zza);
                    if (zza == null) {
                        zza = zzbd.zza;
                    }
                    z = zzb2.zza(new zzad(zza, zzbd.zzd, n));
                } catch (zzc unused2) {
                    zzni2.zzj().zzg().zza("EES error. appId, eventName", zzo.zzb, zzbd.zza);
                }
                if (!z) {
                    zzni2.zzj().zzp().zza("EES was not applied to event", zzbd.zza);
                    zzhq2.f(zzbd, zzo);
                    return;
                }
                // If the rules edited the event, the edited copy from zzb2 replaces the original;
                // either way one event goes to f before any created ones.
                if (zzb2.zzd()) {
                    zzni2.zzj().zzp().zza("EES edited event", zzbd.zza);
                    zznr zzp2 = zzni2.zzp();
                    zzad zzb4 = zzb2.zza().zzb();
                    zzp2.getClass();
                    zzhq2.f(zznr.h(zzb4), zzo);
                } else {
                    zzhq2.f(zzbd, zzo);
                }
                // Extra events created by the rules are each converted and sent to f after the
                // main event.
                if (zzb2.zzc()) {
                    for (zzad zzad : zzb2.zza().zzc()) {
                        zzni2.zzj().zzp().zza("EES logging created event", zzad.zzb());
                        zznr zzp3 = zzni2.zzp();
                        zzp3.getClass();
                        zzhq2.f(zznr.h(zzad), zzo);
                    }
                    return;
                }
                return;
            case 7:
                zzhq zzhq3 = (zzhq) this.target;
                // Calls P() on the service before passing the event and the String argument to l.
                zzhq3.c.P();
                zzhq3.c.l((zzbd) this.payload, (String) this.argument);
                return;
            case 8:
                zzhq zzhq4 = (zzhq) this.target;
                zzhq4.c.P();
                zznt zznt = (zznt) this.payload;
                // Dispatches on zznt.zza(): null goes to s with the raw zza field, any other value
                // goes to n with the whole object.
                if (zznt.zza() == null) {
                    zzhq4.c.s(zznt.zza, (zzo) this.argument);
                    return;
                } else {
                    zzhq4.c.n(zznt, (zzo) this.argument);
                    return;
                }
            case 9:
                Object obj2 = this.payload;
                Object obj3 = this.argument;
                zzld zzld = (zzld) this.target;
                String str4 = null;
                try {
                    try {
                        // The app instance id is fetched only when analytics storage consent is
                        // granted; otherwise the cached id is cleared in both stores.
                        if (zzld.zzk().g().zzj()) {
                            zzfs zzfs = zzld.c;
                            if (zzfs == null) {
                                zzld.zzj().zzg().zza("Failed to get app instance id");
                                // Returning here still runs the finally block, so the waiting
                                // callback gets a null id.
                                return;
                            }
                            Preconditions.checkNotNull((zzo) obj2);
                            // A non-null id from the service is saved in zzm() and in the g value
                            // of zzk() before zzaq() runs.
                            str4 = zzfs.zzb((zzo) obj2);
                            if (str4 != null) {
                                zzld.zzm().h(str4);
                                zzld.zzk().g.zza(str4);
                            }
                            zzld.zzaq();
                        } else {
                            zzld.zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                            zzld.zzm().h(null);
                            zzld.zzk().g.zza(null);
                        }
                    } catch (RemoteException e4) {
                        zzld.zzj().zzg().zza("Failed to get app instance id", e4);
                    }
                } finally {
                    // The zzdi callback always gets an answer, which is null when consent is
                    // denied, the service is missing or the remote call fails.
                    zzld.zzq().zza((zzdi) obj3, str4);
                }
                return;
            case 10:
                AtomicReference atomicReference = (AtomicReference) this.payload;
                // The thread that reads the id waits on this same AtomicReference, so the value is
                // set and the waiter notified while the monitor is held.
                synchronized (atomicReference) {
                    try {
                        zzld zzld2 = (zzld) this.target;
                        if (zzld2.zzk().g().zzj()) {
                            zzfs zzfs2 = zzld2.c;
                            if (zzfs2 == null) {
                                zzld2.zzj().zzg().zza("Failed to get app instance id");
                                // This early return also passes through finally, so the waiter
                                // still wakes, with the reference left at whatever value it
                                // already held.
                                return;
                            }
                            Preconditions.checkNotNull((zzo) this.argument);
                            // Same store and cache steps as the callback branch above, but the id
                            // is given back through the shared reference instead of a callback.
                            atomicReference.set(zzfs2.zzb((zzo) this.argument));
                            String str5 = (String) atomicReference.get();
                            if (str5 != null) {
                                zzld2.zzm().h(str5);
                                zzld2.zzk().g.zza(str5);
                            }
                            zzld2.zzaq();
                        } else {
                            zzld2.zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                            zzld2.zzm().h(null);
                            zzld2.zzk().g.zza(null);
                            atomicReference.set(null);
                        }
                    } catch (RemoteException e5) {
                        ((zzld) this.target).zzj().zzg().zza("Failed to get app instance id", e5);
                    } finally {
                        // Wakes the thread waiting for the instance id
                        atomicReference.notify();
                    }
                }
                return;
            case 11:
                Object obj4 = this.payload;
                zzld zzld3 = (zzld) this.target;
                // Without a bound service the default event parameters are dropped and only an
                // error is logged.
                zzfs zzfs3 = zzld3.c;
                if (zzfs3 == null) {
                    zzld3.zzj().zzg().zza("Failed to send default event parameters to service");
                } else {
                    try {
                        Preconditions.checkNotNull((zzo) obj4);
                        // Sends the bundle in argument together with the app metadata in payload;
                        // a remote failure is logged and not retried.
                        zzfs3.zza((Bundle) this.argument, (zzo) obj4);
                    } catch (RemoteException e6) {
                        zzld3.zzj().zzg().zza("Failed to send default event parameters to service", e6);
                    }
                }
                return;
            case 12:
                ((FrameLayoutAttacher) this.target).attach((View) this.payload, (FrameLayout) this.argument);
                return;
            case 13:
                ReportSender reportSender = (ReportSender) this.target;
                CrashReport crashReport = (CrashReport) this.payload;
                // Sends the report first and then resets the dropped counter before the delay that
                // follows.
                reportSender.sendReport(crashReport, (TaskCompletionSource) this.argument);
                ((AtomicInteger) reportSender.onDemandCounter.droppedCount).set(0);
                // Exponential backoff before the next report, capped at one hour
                double baseDelay = 60000.0 / reportSender.ratePerMinute;
                // For example, a rate of 1 per minute gives a base of 60000 ms; with base 2 and
                // step 3 the delay is 8 × 60000 = 480000 ms, logged as 480.00 s.
                double step = reportSender.backoffStep();
                // 3.6E06 ms is the upper limit, so a large step cannot make the sleep longer than
                // that.
                double delay = Math.min(3.6E06, Math.pow(reportSender.backoffBase, step) * baseDelay);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0))
                        + " s for report: " + crashReport.id;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Sleeping here holds the executing thread, which spaces out the next report
                    // on that thread; an interrupt just ends the sleep early.
                    Thread.sleep((long) delay);
                } catch (InterruptedException unused3) {
                }
                return;
            case 14:
                try {
                    // A fresh index client is created on each run; if creation fails, the static
                    // field keeps whatever value it had before.
                    GoogleAppIndexer.appIndexClient = AppIndexApiFactory.create();
                } catch (NoClassDefFoundError e7) {
                    IndexLogger.log("Firebase app indexing is not available. Please consider enabling Firebase app indexing for your app for better indexing experience with Google.");
                } catch (Exception e8) {
                    IndexLogger.log("Failed to index your contents using Firebase. Please make sure Firebase  is enabled and initialised in your app");
                }
                LinkProperties linkProperties = (LinkProperties) this.payload;
                String url;
                // Without link properties of its own, the URL is built from the indexer's default
                // link properties.
                if (linkProperties == null) {
                    url = ((BranchUniversalObject) this.argument).a((Context) this.target, GoogleAppIndexer.defaultLinkProperties).c();
                } else {
                    url = ((BranchUniversalObject) this.argument).a((Context) this.target, linkProperties).c();
                }
                IndexLogger.log("Indexing BranchUniversalObject with Google using URL " + url);
                // An empty URL skips indexing, leaving only the log line above.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // Indexes through the client when one exists, otherwise falls back to the
                        // Context-based path; any failure there is only logged.
                        if (GoogleAppIndexer.appIndexClient != null) {
                            GoogleAppIndexer.indexWithClient(url, (BranchUniversalObject) this.argument);
                        } else {
                            GoogleAppIndexer.indexWithContext(url, (Context) this.target, (BranchUniversalObject) this.argument);
                        }
                    } catch (Exception e9) {
                        IndexLogger.log("Warning: Unable to list your content in Google search. Please make sure you have added latest Firebase app indexing SDK to your project dependencies.");
                    }
                }
                return;
            case 15:
                try {
                    StringBuilder builder = new StringBuilder();
                    // The path in payload is read line by line, and the lines are joined with no
                    // separator before the text is trimmed and parsed.
                    File file = new File((String) this.payload);
                    try (BufferedReader reader = new BufferedReader(new SentryFileReader(file))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                    }
                    JSONObject jsonObject = new JSONObject(builder.toString().trim());
                    if (TextUtils.isEmpty(jsonObject.toString())) {
                        throw new FileNotFoundException();
                    }
                    // The parsed object, the result callback and the Context are passed on
                    // together; the callback is not called on this path when reading or parsing
                    // fails.
                    com.bumptech.glide.d_2.x(jsonObject, (JsonResultCallback) this.argument, (Context) this.target);
                    return;
                } catch (IOException | JSONException e10) {
                    // A missing or unreadable file is ignored
                }
                return;
            default:
                // Schedules the Runnable in argument on the executor and swaps the resulting
                // handle into the wrapper, so later disposal of the wrapper reaches the newly
                // scheduled task.
                TaskWrapper taskWrapper = (TaskWrapper) this.payload;
                Disposable scheduled = ((TaskExecutor) this.target).schedule((Runnable) this.argument);
                TaskWrapperUtils.replace(taskWrapper, scheduled);
                return;
        }
    }
}
