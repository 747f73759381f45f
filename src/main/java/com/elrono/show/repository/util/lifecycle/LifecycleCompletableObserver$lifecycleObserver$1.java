/*
 * Disposes the wrapped LifecycleCompletableObserver when the lifecycle it observes reaches
 * ON_DESTROY, so the subscription ends along with its owner. The isDisposed check avoids a second
 * dispose if it has already been disposed.
 */
package com.elrono.show.repository.util.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.base.repository.util.lifecycle.LifecycleCompletableObserver;

public final class LifecycleCompletableObserver$lifecycleObserver$1 implements LifecycleObserver {
    public LifecycleCompletableObserver this$0;

    public LifecycleCompletableObserver$lifecycleObserver$1(LifecycleCompletableObserver lifecycleCompletableObserver) {
        this.this$0 = lifecycleCompletableObserver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyEvent() {
        if (!this.this$0.isDisposed()) {
            this.this$0.dispose();
        }
    }
}
