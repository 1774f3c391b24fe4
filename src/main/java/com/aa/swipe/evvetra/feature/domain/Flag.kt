/*
 * Declares a contract reporting whether something is set, as a boolean.
 */
package com.aa.swipe.evvetra.feature.domain

interface Flag {
    fun isSet(): Boolean
}
