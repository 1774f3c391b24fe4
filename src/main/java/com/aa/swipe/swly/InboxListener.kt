package com.aa.swipe.swly

/**
 * Decisions on a liker's card by adapter position: like, dislike, or swiped away.
 */
interface InboxListener {
    fun onLikeClicked(adapterPosition: Int)
    fun onDislikeClicked(adapterPosition: Int)
    fun onItemDismissed(adapterPosition: Int)
}
