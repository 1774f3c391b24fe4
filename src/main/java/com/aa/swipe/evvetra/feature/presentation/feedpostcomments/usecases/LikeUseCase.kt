/*
 * Contract for actions on the post itself, whose results are published as PostState through
 * getState.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases

import app.match.MatchStatus
import kotlinx.coroutines.flow.StateFlow

interface LikeUseCase {

    suspend fun getState(): StateFlow<PostState>
    suspend fun handleUserMatchStatus(userId: String, matchStatus: MatchStatus)
    suspend fun setPostLiked(isLiked: Boolean)
    suspend fun loadComments(postId: Long)
    suspend fun deletePost()
}
