/*
 * Implements several callback interfaces at once, sharing no state except the final kind. Invoke
 * only checks the listener type, and g copies an animator's current Float into a view's
 * translation or alpha. Apply serializes a report or a message into bytes, while f resets an
 * io.sentry scope and passes its cleared queue to the scope's observers. The remaining callbacks
 * return fixed values or pass data straight through.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;

import io.sentry.h0_2;
import io.sentry.l3_2;
import io.sentry.r1_2;
import io.sentry.s1_2;
import io.sentry.u0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import common.Report;

import encoding.AdapterDelegatesFactory;

import player.MediaFormat;

// One class serving several callback interfaces; kind selects the behaviour of apply, g and invoke.
public final class SwitchingAdapter implements util.ListenerEvent, com.google.android.material.internal.j_2,
        bridge.BridgeCallback, transform.Transform, pipeline.Stage, inject.ProviderHandler, hooks.Hook,
        Continuation, s1_2, u0 {
    public final int kind;

    public SwitchingAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is stored; the owner, format and reuse evaluation are not.
     */
    public SwitchingAdapter(EventContext owner, MediaFormat track, decoder.ReuseEvaluation extractor, int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(inject.ValueProvider source) {
    }

    @Override
    public void invoke(final Object o) {
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) o).getClass();
                break;
            default:
                ((PlaybackEventListener) o).getClass();
                break;
        }
    }

    @Override
    public Object then(Task task) {
        Object messagingState = com.google.firebase.messaging.i_2.c;
        // Always returns the boxed Integer 403 without inspecting the task's result or failure.
        return 403;
    }

    @Override
    public void f(r1_2 scope) {
        // Nulls three of the scope's fields and empties its collections, then passes the emptied
        // queue to every observer, so observers always receive an empty queue.
        scope.a = null;
        scope.d = null;
        scope.e = null;
        scope.f.clear();

        l3_2 queue = scope.g;
        queue.clear();
        Iterator<h0_2> it = scope.k.getScopeObservers().iterator();
        while (it.hasNext()) {
            it.next().d(queue);
        }
        scope.h.clear();
        scope.i.clear();
        scope.j.clear();
        scope.a();
        scope.p.clear();
    }

    @Override
    public Object d() {
        // Always returns null.
        return null;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Passes through whatever list the registrar returns.
        return componentRegistrar.getComponents();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 22 writes the report through the shared encoder into a StringWriter and returns
            // that text as UTF-8 bytes. Every other kind is treated as a message.
            case 22:
                Report report = (Report) obj;
                Object transportInstance = transport.ReportTransport.instance;
                // requireNonNull fails fast with NullPointerException if the static transport
                // instance or encoder is null.
                Objects.requireNonNull(transportInstance);
                AdapterDelegatesFactory adapterDelegatesFactory = reporting.ReportEncoding.encoder;
                Objects.requireNonNull(adapterDelegatesFactory);
                StringWriter stringWriter = new StringWriter();
                try {
                    // An IOException is swallowed, so the result holds only what was written
                    // before the failure, possibly nothing.
                    adapterDelegatesFactory.encode(report, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            default:
                // Any kind other than 22, including 0, expects an events.MessageEvent; another
                // type throws ClassCastException.
                events.MessageEvent messageOptions = (events.MessageEvent) obj;
                Objects.requireNonNull(messageOptions);
                proto.DebugFlags debugFlags = com.google.firebase.messaging.n_2.a;
                Objects.requireNonNull(debugFlags);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // Here too, a write failure returns a partial or empty array instead of
                    // throwing.
                    debugFlags.write(byteArrayOutputStream, messageOptions);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public void g(ValueAnimator valueAnimator, View view) {
        // Kind 0 drives translation Y, kind 2 translation X, and kind 1 and every unlisted kind
        // drive alpha. The animated value must be a Float or the cast throws.
        switch (this.kind) {
            case 0:
                view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 1:
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 2:
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            default:
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
