/*
 * Forwards flag reads and clears to a SessionFlagStore and adds no logic.
 */
package com.aa.swipe.events.domain

class SessionFlagController(
    private val repository: SessionFlagStore,
) {
    fun isSet(): Boolean = repository.isSet()

    fun clear() {
        repository.clear()
    }
}
