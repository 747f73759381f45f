/*
 * Handles a throwable only on Android API levels 26 and 27. It fetches the handler returned by
 * Thread's getUncaughtExceptionPreHandler and passes it the current thread and the throwable; on
 * other levels C does nothing. The reflective lookup runs on the first call in that range. Its
 * result, a Method or null, is cached in _preHandler for later calls.
 */
package qb;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import o1.f;

import pb.z_2;

public final class b extends kotlin.coroutines.a_2 implements z_2 {
    // Holds "this" until the pre-handler method has been looked up, then the method or null.
    private volatile Object _preHandler = this;

    public b() {
        super(f.u);
    }

    @Override
    public final void C(CoroutineContext coroutineContext, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // The pre-handler is only consulted on API levels 26 and 27.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method method;
            Object preHandler = _preHandler;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int modifiers = method.getModifiers();
                    // The method is kept only if public and static, since it is later invoked with
                    // a null receiver.
                    method = Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) ? method : null;
                } catch (Throwable th) {
                    method = null;
                }
                _preHandler = method;
            }
            Object invoke = method != null ? method.invoke(null) : null;
            // A null or non-handler result is dropped, so nothing is forwarded.
            if (!(invoke instanceof Thread.UncaughtExceptionHandler)) {
                invoke = null;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
