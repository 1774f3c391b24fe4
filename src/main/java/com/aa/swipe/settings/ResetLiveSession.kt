/*
 * Declares a single no-argument reset operation for implementers to provide.
 */
package com.aa.swipe.settings

interface ResetLiveSession {
    fun reset()
}
