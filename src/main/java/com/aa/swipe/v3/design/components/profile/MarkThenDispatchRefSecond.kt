/*
 * Binds one swipe-away state so callers pass just a key and an action; every call forwards them
 * together with that state to markThenDispatch.
 */
package com.aa.swipe.v3.design.components.profile

import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState

/**
 * Reference to markThenDispatch bound to a swipe-away state.
 */
class MarkThenDispatchRefSecond(
  private val swipeAwayState: ContextualSwipeAwayState,
) : (String, () -> Unit) -> Unit {

  fun dispatchMarkedSecond(key: String, action: () -> Unit) {
    markThenDispatch(swipeAwayState, key, action)
  }

  override operator fun invoke(key: String, action: () -> Unit) {
    dispatchMarkedSecond(key, action)
  }
}
