/*
 * Ends a LifecycleObservableObserver's subscription when the observed lifecycle sends ON_DESTROY.
 * Disposal is skipped when the observer reports it is already disposed, so dispose runs at most
 * once from here.
 */
package com.elrono.show.repository.util.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.base.repository.util.lifecycle.LifecycleObservableObserver;

public final class LifecycleObservableObserver$lifecycleObserver$1 implements LifecycleObserver {
    public LifecycleObservableObserver this$0;

    public LifecycleObservableObserver$lifecycleObserver$1(LifecycleObservableObserver lifecycleObservableObserver) {
        this.this$0 = lifecycleObservableObserver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyEvent() {
        if (!this.this$0.isDisposed()) {
            this.this$0.dispose();
        }
    }
}
