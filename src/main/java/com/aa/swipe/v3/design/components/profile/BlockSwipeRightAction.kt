/*
 * Wraps a block-swipe-right callback and one profile item as a no-argument function that passes
 * that item to the callback.
 */
package com.aa.swipe.v3.design.components.profile

import profileitems.ProfileItem

class BlockSwipeRightAction(private val onBlockSwipeRight: (ProfileItem) -> Unit, private val item: ProfileItem) : () -> Unit {
    fun blockItem() {
        onBlockSwipeRight.invoke(item)
    }

    override fun invoke() {
        blockItem()
    }
}
