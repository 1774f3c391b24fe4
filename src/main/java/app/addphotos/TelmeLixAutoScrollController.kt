/*
 * Feeds touch, scroll-progress and end-of-scroll events into an observable auto-scroll state, and
 * offers clear and reset.
 */
package app.addphotos

import kotlinx.coroutines.flow.StateFlow

interface TelmeLixAutoScrollController {
    val state: StateFlow<TelmeLixAutoScrollState>

    fun setScrollInProgress(inProgress: Boolean)
    fun onUserTouchDown()
    fun onUserTouchUp()
    fun onAutoScrollEnded()
    fun clear()
    fun reset()
}
