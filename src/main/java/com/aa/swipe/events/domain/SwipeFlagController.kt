/*
 * Forwards flag reads and clears to the injected BooleanFlagStore unchanged.
 */
package com.aa.swipe.events.domain

class SwipeFlagController(
    private val repository: BooleanFlagStore,
) {
    fun isSet(): Boolean = repository.isSet()

    fun clear() {
        repository.clear()
    }
}
