/*
 * Binds an item to its swiped-left callback as a no-argument function.
 */
package com.aa.swipe.v3.design.components.profile

import app.discovery.sections.ProfilePhotoSource

/**
 * Calls the `onCardSwipedLeft` callback with the `item`.
 */
class CardSwipedLeftAction(
  private val onCardSwipedLeft: (item: ProfilePhotoSource) -> Unit,
  private val item: ProfilePhotoSource,
) : () -> Unit {
  fun invokeLeft() {
    onCardSwipedLeft(item)
  }

  /**
   * Forwards the stored item to the callback on each call.
   */
  override operator fun invoke() {
    invokeLeft()
  }
}
