/*
 * Closed set of states whose base class holds the like count and top likes for every subclass.
 */
package com.aa.swipe.swly.popularlikes.model

import com.aa.swipe.data.response.PopularLikes

sealed class PopularLikesState(
    val likeCount: Int = 0,
    val topLikes: List<PopularLikes.TopLike> = emptyList()
) {
    /**
     * Uses the base defaults: zero likes and an empty list.
     */
    class Default: PopularLikesState()
    class PresentTopLikes(
        likeCount: Int,
        topLikes: List<PopularLikes.TopLike>
    ) : PopularLikesState(likeCount, topLikes)
}
