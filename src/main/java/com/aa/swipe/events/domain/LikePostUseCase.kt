/*
 * Sets or removes a like on a post through the remote source.
 */
package com.aa.swipe.events.domain

import com.elvodex.events.data.EventsRemoteSource

class LikePostUseCase(private val repository: EventsRemoteSource) {
    suspend operator fun invoke(postId: String, liked: Boolean): Result<Unit> = repository.likePost(postId, liked)
}
