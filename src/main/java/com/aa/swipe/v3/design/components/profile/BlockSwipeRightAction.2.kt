/*
 * Wraps one item's block-swipe-right callback as a no-argument function; invoking it reads the
 * item's key and hands key, deferred callback and swipe-away state to markThenDispatch.
 */
package com.aa.swipe.v3.design.components.profile

import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.ProfilePhotoSource

/**
 * Hands the item's key and its block-swipe-right callback to markThenDispatch.
 */
class BlockSwipeRightAction(
  private val item: ProfilePhotoSource,
  private val onBlockSwipeRight: (item: ProfilePhotoSource) -> Unit,
  private val swipeAwayState: ContextualSwipeAwayState,
) : () -> Unit {

  fun markAndBlock() {
    // Requires item to be a GenericPhotoItem; any other ProfilePhotoSource makes this cast throw
    // ClassCastException.
    val key = (item as GenericPhotoItem).key
    val decoratedAction = { onBlockSwipeRight(item) }
    markThenDispatch(swipeAwayState, key, decoratedAction)
  }

  override operator fun invoke() {
    markAndBlock()
  }
}
