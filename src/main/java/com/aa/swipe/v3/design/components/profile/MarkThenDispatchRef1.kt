/*
 * Lets callers hold markThenDispatch as a (key, action) function value. Both invoke and
 * invokeMarkThenDispatch pass their arguments on unchanged with the stored state and return its
 * result.
 */
package com.aa.swipe.v3.design.components.profile

import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState

/** Reference to [markThenDispatch] bound to one swipe-away state. */
internal class MarkThenDispatchRef1(
    private val swipeAwayState: ContextualSwipeAwayState
) : (String, () -> Unit) -> Unit {
    fun invokeMarkThenDispatch(key: String, action: () -> Unit) =
        markThenDispatch(swipeAwayState, key, action)

    override fun invoke(key: String, action: () -> Unit) = invokeMarkThenDispatch(key, action)
}
