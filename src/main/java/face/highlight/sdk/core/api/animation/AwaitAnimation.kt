/*
 * Turns a ViewPropertyAnimator's end callback into a point where a coroutine suspends.
 */
package face.highlight.sdk.core.api.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the animator's next animation ends (or is cancelled).
 */
suspend fun awaitAnimation(animator: ViewPropertyAnimator) {
    suspendCancellableCoroutine<Unit> { continuation ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the listener stops later animations of the view from calling back into
                // this finished wait, and resuming only while active skips a coroutine that was
                // already cancelled.
                animator.setListener(null)
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
    }
}
