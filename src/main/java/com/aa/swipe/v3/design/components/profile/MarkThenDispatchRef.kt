/*
 * Binds one swipe-away state so callers supply only a key and an action; each call forwards both,
 * with that state, to markThenDispatch.
 */
package com.aa.swipe.v3.design.components.profile

import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState

/**
 * Reference to markThenDispatch bound to a swipe-away state.
 */
class MarkThenDispatchRef(
  private val swipeAwayState: ContextualSwipeAwayState,
) : (String, () -> Unit) -> Unit {

  fun dispatchMarked(key: String, action: () -> Unit) {
    markThenDispatch(swipeAwayState, key, action)
  }

  override operator fun invoke(key: String, action: () -> Unit) {
    dispatchMarked(key, action)
  }
}
