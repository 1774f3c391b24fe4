/*
 * Contract for a boolean flag that can be checked and cleared.
 */
package com.aa.swipe.events.domain

interface SessionFlagStore {
    fun isSet(): Boolean

    fun clear()
}
