/*
 * Receives the list position of an item swiped left, swiped right, or to restore.
 */
package com.aa.swipe.swly

interface OnItemSwipedListener {
    fun onLeftSwiped(adapterPosition: Int)
    fun onRightSwiped(adapterPosition: Int)
    fun refreshPosition(adapterPosition: Int)
}
