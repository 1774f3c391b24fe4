/*
 * Declares a single fire action with no arguments and no result.
 */
package com.aa.swipe.evvetra.feature.domain

interface Trigger {
    fun fire()
}
