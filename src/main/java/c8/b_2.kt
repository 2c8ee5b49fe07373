/*
 * Gives each calling thread its own Random, created on that thread's first c() call.
 */
package c8

import java.util.Random

internal class b_2 : a_2() {
    // One Random instance per thread
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override fun c(): Random {
        return this.implStorage.get()
    }
}
