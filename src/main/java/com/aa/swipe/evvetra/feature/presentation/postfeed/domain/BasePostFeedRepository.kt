/*
 * Keeps one in-memory list of PostFeedItem that all its methods share, and updates that list to
 * mirror calls to the post, post-like and user-likes APIs. Items enter through addFeedItems or are
 * prepended by fetchPost, while toPostItems converts API rows into items. clearOnFirstPage empties
 * the list when page 0 arrives. hidePost, fetchPost and setPostLiked change the list only after a
 * successful response, and otherwise return NetworkError with the HTTP code. Every Success wraps
 * the cached list object itself, so a list handed out earlier shows later changes.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.domain

import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult
import util.TimeSinceUtil
import com.e2p.network._openapigen.evvetra._api.FeedGetResponseItem
import com.e2p.network._openapigen.evvetra._api.UserLikesRequest
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi
import com.e2p.network._openapigen.evvetra._enum.FeatureOrigin

abstract class BasePostFeedRepository(
    private val postLikeApi: V1ApiPostPostIdLikeApi,
    private val postApi: V1ApiPostPostIdApi,
    private val interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    private val timeSinceUtil: TimeSinceUtil
) {

    private val cachedFeedItems = mutableListOf<PostFeedItem>()

    /**
     * Deletes the post on the server, then drops every cached item with that id. For example, a
     * cache of posts 5, 7, 5 with postId 5 leaves only 7.
     */
    suspend fun hidePost(postId: Long): ApiResult<List<PostFeedItem>> {
        val deleteResponse = postApi.deleteV1ApiPostPostId(postId = postId)
        return if (deleteResponse.isSuccessful) {
            cachedFeedItems.removeAll { isSamePost(postId, it) }
            ApiResult.Success(cachedFeedItems, deleteResponse.code())
        } else {
            ApiResult.NetworkError(deleteResponse.code())
        }
    }

    suspend fun fetchPost(postId: Long): ApiResult<List<PostFeedItem>> {
        val getPostRequest = postApi.getV1ApiPostPostId(postId = postId)
        val getPostResponse = getPostRequest.body()

        // Success needs both a 2xx response and a non-null body. A null body yields NetworkError
        // carrying the success code.
        return if (getPostRequest.isSuccessful && getPostResponse != null) {

            val newPost = getPostResponse.run {
                // Unlike toPostItems, this mapping always sets isCurrentUserAuthor to true and
                // turns a missing communityId into -1.
                PostFeedItem(
                    postId = this.postId,
                    postAuthorId = author?.e2PUserid,
                    postAuthorName = author?.name,
                    postAuthorImageUrl = author?.thumbUrl,
                    hasCurrentUserLikedPost = hasCurrentUserLikedPost,
                    matchStatus = MatchStatus.fromValue(author?.userInteractionType?.value),
                    likeCount = likeCount,
                    commentCount = commentCount,
                    postImageUrl = imageUrl,
                    postLocation = author?.location,
                    communityId = communityId ?: -1,
                    communityName = communityName,
                    postText = content,
                    postDate = timeSinceUtil.format(createdAt),
                    isCurrentUserAuthor = true,
                    willInteractionCauseMutual = author?.willInteractionCauseMutual ?: false
                )
            }

            // The item is prepended so the fetched post comes first. Its id is not checked against
            // the cache, so fetching a post that is already cached adds a second copy.
            cachedFeedItems.add(0, newPost)
            ApiResult.Success(cachedFeedItems, getPostRequest.code())
        } else {
            ApiResult.NetworkError(getPostRequest.code())
        }
    }

    suspend fun setPostLiked(
        postId: Long,
        like: Boolean
    ): ApiResult<List<PostFeedItem>> {
        // A like sends POST and an unlike sends DELETE to the same like endpoint. On failure the
        // cache keeps its old flag and count.
        val requestResult = if (like) {
            postLikeApi.postV1ApiPostPostIdLike(postId)
        } else {
            postLikeApi.deleteV1ApiPostPostIdLike(postId)
        }
        return if (requestResult.isSuccessful) {
            applyLikeToItems(postId, like)
            ApiResult.Success(cachedFeedItems, requestResult.code())
        } else {
            ApiResult.NetworkError(requestResult.code())
        }
    }

    /**
     * Makes no network call. It removes every cached post whose postAuthorId equals userId and
     * reports a fixed 200.
     */
    fun getLikedPosts(userId: String): ApiResult<List<PostFeedItem>> {
        cachedFeedItems.removeAll { isFromUser(userId, it) }
        return ApiResult.Success(cachedFeedItems, 200)
    }

    suspend fun getUserPostsForMatch(
        userId: String,
        featureOrigin: Int,
        matchStatus: MatchStatus
    ): ApiResult<List<PostFeedItem>> {
        // A like is sent only for NO_INTERACTION or THEY_LIKED. For example, THEY_LIKED plus a
        // response with causedMutualMatch gives MATCHED on every cached post by that author, and
        // without it they get YOU_LIKED. Any other status, a failed request or a null body leaves
        // the cache as it is, yet the method still returns Success with 200.
        if (matchStatus == MatchStatus.NO_INTERACTION || matchStatus == MatchStatus.THEY_LIKED) {
            val likesResult = interactionUserLikesApi.postV1ApiInteractionUserLikes(
                UserLikesRequest(
                    userId,
                    toFeatureOrigin(featureOrigin)
                )
            )
            val result = likesResult.body()
            if (likesResult.isSuccessful && result != null) {
                val statusFromBackend = if (result.causedMutualMatch) {
                    MatchStatus.MATCHED
                } else {
                    MatchStatus.YOU_LIKED
                }
                cachedFeedItems.replaceAll { applyMatchStatus(userId, statusFromBackend, it) }
            }
        }

        return ApiResult.Success(cachedFeedItems, 200)
    }

    /**
     * Swaps postItem in for each cached item with the same postId, keeping its position. If
     * nothing matches, the cache is unchanged and postItem is not added.
     */
    fun getRelatedPosts(postItem: PostFeedItem): ApiResult<List<PostFeedItem>> {
        cachedFeedItems.replaceAll { item -> replaceIfSamePost(postItem, item) }
        return ApiResult.Success(cachedFeedItems, 200)
    }

    fun addFeedItems(feedItems: List<PostFeedItem>) {
        cachedFeedItems.addAll(feedItems)
    }

    /**
     * Clears only when pageIndex is 0, so later pages accumulate through addFeedItems.
     */
    fun clearOnFirstPage(pageIndex: Int) {
        if (pageIndex == 0 && cachedFeedItems.isNotEmpty()) {
            cachedFeedItems.clear()
        }
    }

    /**
     * An unknown int falls back to EvveTraPostView instead of failing.
     */
    fun toFeatureOrigin(value: Int): FeatureOrigin =
        FeatureOrigin.entries.find { it.value == value } ?: FeatureOrigin.EvveTraPostView

    fun getCachedFeedItems(): List<PostFeedItem> = cachedFeedItems

    /**
     * Keeps the input order. A null author makes isCurrentUserAuthor false, because the non-null
     * currentUserId never equals null, and it also makes willInteractionCauseMutual false.
     */
    fun List<FeedGetResponseItem>.toPostItems(currentUserId: String): List<PostFeedItem> {
        return map { item ->
            PostFeedItem(
                postId = item.postId,
                postAuthorId = item.author?.e2PUserId,
                postAuthorName = item.author?.name,
                postAuthorImageUrl = item.author?.photoUrl,
                matchStatus = MatchStatus.fromValue(item.author?.userInteractionType?.value),
                hasCurrentUserLikedPost = item.hasCurrentUserLikedPost,
                likeCount = item.likeCount,
                commentCount = item.commentCount,
                postImageUrl = item.imageUri,
                postLocation = item.author?.location,
                communityId = item.communityId,
                communityName = item.communityName,
                postText = item.content,
                postDate = timeSinceUtil.format(item.createdAt),
                isCurrentUserAuthor = currentUserId == item.author?.e2PUserId,
                willInteractionCauseMutual = item.author?.willInteractionCauseMutual ?: false
            )
        }
    }

    /**
     * Updates every cached copy of postId. For example, likeCount 4 becomes 5 on a like and 3 on
     * an unlike. The current flag is not checked, so repeating the same call shifts the count
     * again.
     */
    fun applyLikeToItems(postId: Long, like: Boolean) {
        cachedFeedItems.replaceAll { item -> applyLikeChange(postId, like, item) }
    }

    companion object {
        private fun isSamePost(postId: Long, item: PostFeedItem) =
            item.postId == postId

        /**
         * Matches on the author rather than the post, so every cached post by userId receives the
         * new status.
         */
        private fun applyMatchStatus(
            userId: String,
            newStatus: MatchStatus,
            item: PostFeedItem
        ) =
            if (item.postAuthorId == userId) item.copy(matchStatus = newStatus) else item

        private fun isFromUser(userId: String, item: PostFeedItem): Boolean {
            return item.postAuthorId == userId
        }

        private fun replaceIfSamePost(newPost: PostFeedItem, item: PostFeedItem) =
            if (item.postId == newPost.postId) newPost else item

        // Updates the liked flag and adjusts the like count by one in the matching direction.
        private fun applyLikeChange(postId: Long, like: Boolean, item: PostFeedItem) =
            if (item.postId == postId) item.copy(
                hasCurrentUserLikedPost = like,
                likeCount = if (like) item.likeCount + 1 else item.likeCount - 1
            )
            else item
    }
}
