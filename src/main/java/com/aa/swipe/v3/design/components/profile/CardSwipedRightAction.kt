/*
 * Binds an item to its swiped-right callback so callers can pass a no-argument function.
 */
package com.aa.swipe.v3.design.components.profile

import app.discovery.sections.ProfilePhotoSource

/**
 * Calls the `onCardSwipedRight` callback with the `item`.
 */
class CardSwipedRightAction(
  private val onCardSwipedRight: (item: ProfilePhotoSource) -> Unit,
  private val item: ProfilePhotoSource,
) : () -> Unit {
  fun invokeRight() {
    onCardSwipedRight(item)
  }

  /**
   * Each call forwards the same stored item.
   */
  override operator fun invoke() {
    invokeRight()
  }
}
