package app.util;

import android.system.ErrnoException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import kotlin.jvm.internal.Intrinsics;

import app.cache.error.SpaceException;

public final class UnhandledErrorConsumer<T> implements Consumer<Throwable> {

    public static final UnhandledErrorConsumer INSTANCE;

    // Network failures are ignored; a few known causes are reported, anything else goes to the thread's handler.
    @Override
    public final void accept(Throwable throwable) {
        // Only UndeliverableException instances are examined. Any other throwable goes straight to the thread's handler.
        if (throwable instanceof UndeliverableException) {
            Throwable cause = throwable.getCause();
            // IOException covers every listed network type, so any IOException cause is ignored. A
            // null cause fails all these checks.
            if (!(cause instanceof ConnectException) &&
                    !(cause instanceof SocketException) &&
                    !(cause instanceof SocketTimeoutException) &&
                    !(cause instanceof SSLHandshakeException) &&
                    !(cause instanceof ProtocolException) &&
                    !(cause instanceof UnknownHostException) &&
                    !(cause instanceof InterruptedIOException) &&
                    !(cause instanceof SSLException) &&
                    !(cause instanceof IOException)) {
                // These three causes go to FirebaseCrashlytics.recordException and not to the thread
                // handler.
                if (cause instanceof InterruptedException) {
                    FirebaseCrashlytics.getInstance().recordException(cause);
                } else if (cause instanceof SpaceException) {
                    FirebaseCrashlytics.getInstance().recordException(cause);
                } else if (cause instanceof ErrnoException) {
                    FirebaseCrashlytics.getInstance().recordException(cause);
                } else {
                    // Also reached when the cause is null. The handler gets the outer UndeliverableException, not its
                    // cause; with no handler set, the thread's group receives it.
                    Thread thread = Thread.currentThread();
                    Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
                    Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                    if (handler != null) {
                        handler.uncaughtException(Thread.currentThread(), throwable);
                    }
                }
            }
        } else {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
        }
    }

    static {
        UnhandledErrorConsumer instance = new UnhandledErrorConsumer();
        INSTANCE = instance;
    }
}
