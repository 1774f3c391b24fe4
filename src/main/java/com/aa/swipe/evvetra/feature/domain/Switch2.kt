/*
 * Declares a contract reporting whether Switch2 is on, as a boolean.
 */
package com.aa.swipe.evvetra.feature.domain

interface Switch2 {
    fun isOn(): Boolean
}
