/*
 * Ties a LifecycleMaybeObserver to a lifecycle. On ON_DESTROY it disposes the observer, unless it
 * is already disposed, so its subscription can't outlive the owner.
 */
package com.elrono.show.repository.util.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.base.repository.util.lifecycle.LifecycleMaybeObserver;

public final class LifecycleMaybeObserver$lifecycleObserver$1 implements LifecycleObserver {
    public LifecycleMaybeObserver this$0;

    public LifecycleMaybeObserver$lifecycleObserver$1(LifecycleMaybeObserver lifecycleMaybeObserver) {
        this.this$0 = lifecycleMaybeObserver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyEvent() {
        if (!this.this$0.isDisposed()) {
            this.this$0.dispose();
        }
    }
}
