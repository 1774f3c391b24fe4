/*
 * Turns a photo like into a no-argument function. Calling it passes the swipe-away state, the
 * item's key and an onPhotoLike call to markThenDispatch.
 */
package com.aa.swipe.v3.design.components.profile

import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.ProfilePhotoSource

internal class LikeWithSwipeAwayAction(
    private val item: ProfilePhotoSource,
    private val onPhotoLike: (ProfilePhotoSource) -> Unit,
    private val swipeAwayState: ContextualSwipeAwayState
) : () -> Unit {
    /**
     * The item must be a GenericPhotoItem, or the cast throws before anything is passed on.
     */
    fun dispatchLike() = markThenDispatch(swipeAwayState, (item as GenericPhotoItem).key) {
        onPhotoLike(item)
    }

    override fun invoke() = dispatchLike()
}
