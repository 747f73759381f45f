/*
 * Disposes the wrapped LifecycleSingleObserver once its lifecycle reaches ON_DESTROY. The
 * isDisposed guard skips observers that were already disposed, for example after they finished
 * earlier.
 */
package com.elrono.show.repository.util.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.base.repository.util.lifecycle.LifecycleSingleObserver;

public final class LifecycleSingleObserver$lifecycleObserver$1 implements LifecycleObserver {
    public LifecycleSingleObserver this$0;

    public LifecycleSingleObserver$lifecycleObserver$1(LifecycleSingleObserver lifecycleSingleObserver) {
        this.this$0 = lifecycleSingleObserver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyEvent() {
        if (!this.this$0.isDisposed()) {
            this.this$0.dispose();
        }
    }
}
