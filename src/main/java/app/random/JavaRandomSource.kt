/*
 * Backs PlatformRandom with ThreadLocalRandom, fetching the current thread's generator on every
 * call, so each thread draws from its own source.
 */
package app.random

import rng.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class JavaRandomSource : PlatformRandom() {

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
