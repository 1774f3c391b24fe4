/*
 * Abstracts a single boolean flag that callers can read and clear.
 */
package com.aa.swipe.events.domain

interface BooleanFlagStore {
    fun isSet(): Boolean

    fun clear()
}
