/*
 * Swallows every RxJava error it receives, so subscriptions using it end silently.
 */
package yoga.face.fitness.activities.preloading

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
