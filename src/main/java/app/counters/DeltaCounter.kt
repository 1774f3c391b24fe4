/*
 * Mutable data class holding a running total that addDelta changes by signed amounts.
 */
package app.counters

internal data class DeltaCounter(var count: Int = 0) {

    fun addDelta(that: Int) {
        count += that
    }
}
