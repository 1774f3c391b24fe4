/*
 * Binds an item to its generic interaction callback, exposing it as a no-argument function.
 */
package com.aa.swipe.v3.design.components.profile

import app.discovery.sections.ProfilePhotoSource

/**
 * Calls the `onGenericInteractionContext` callback with the `item`.
 */
class GenericInteractionAction(
  private val onGenericInteractionContext: (item: ProfilePhotoSource) -> Unit,
  private val item: ProfilePhotoSource,
) : () -> Unit {
  fun invokeWithItem() {
    onGenericInteractionContext(item)
  }

  /**
   * Each call passes the stored item unchanged.
   */
  override operator fun invoke() {
    invokeWithItem()
  }
}
