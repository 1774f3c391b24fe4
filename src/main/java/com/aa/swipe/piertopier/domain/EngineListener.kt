/*
 * Listener told of foreground changes, with a fromForegroundEvent flag, and asked to reset.
 */
package com.aa.swipe.piertopier.domain

interface EngineListener {
    fun onForegroundChanged(fromForegroundEvent: Boolean)
    fun reset()
}
