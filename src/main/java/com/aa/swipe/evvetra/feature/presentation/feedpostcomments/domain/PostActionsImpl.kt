/*
 * Performs post operations through generated HTTP API clients and turns each response into an
 * ApiResult, using the HTTP status code for both success and failure. deletePost and
 * markPostViewed report only whether the call succeeded. fetchPost maps the server post into a
 * PostFeedItem with a time-since date and an author check against the current user. setPostLiked
 * and updateMatchStatus do not refetch; they return a copy of the given item, adjusted locally
 * from the reply. The calls share no mutable state and need no particular order.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain

import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.e2p.network._openapigen.evvetra._api.UserLikesRequest
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostMarkPostViewedPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi
import com.e2p.network._openapigen.evvetra._enum.FeatureOrigin
import util.TimeSinceUtil

/**
 * postApi serves both fetch and delete, each other client backs a single operation, and
 * timeSinceUtil formats the post's creation time.
 */
class PostActionsImpl(
    private val postApi: V1ApiPostPostIdApi,
    private val postLikeApi: V1ApiPostPostIdLikeApi,
    private val interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    private val currentUserRepository: CurrentUserProvider,
    private val postMarkApi: V1ApiPostMarkPostViewedPostIdApi,
    private val timeSinceUtil: TimeSinceUtil
) : PostActions {

    override suspend fun deletePost(postId: Long): ApiResult<Boolean> {
        val deleteResponse = postApi.deleteV1ApiPostPostId(postId)

        // isSuccessful holds for HTTP 2xx, and the body is ignored, so Success always carries
        // true; the status code is passed along in both branches.
        return if (deleteResponse.isSuccessful) {
            ApiResult.Success(body = true, code = deleteResponse.code())
        } else {
            ApiResult.NetworkError(code = deleteResponse.code())
        }
    }

    override suspend fun markPostViewed(postId: Long) : ApiResult<Boolean> {
        val markPostViewedResponse = postMarkApi.postV1ApiPostMarkPostViewedPostId(postId)
        return if (markPostViewedResponse.isSuccessful) {
            ApiResult.Success(body = true, code = markPostViewedResponse.code())
        } else {
            ApiResult.NetworkError(code = markPostViewedResponse.code())
        }
    }

    override suspend fun fetchPost(postId: Long): ApiResult<PostFeedItem> {

        // Fetched first so the author check below can compare its id with the author's e2PUserid.
        val currentUser = currentUserRepository.fetchCurrentUser()

        val postResponse = postApi.getV1ApiPostPostId(postId)
        val post = postResponse.body()

        // A 2xx reply with no body also falls to NetworkError, which then carries that successful
        // status code.
        return if (postResponse.isSuccessful && post != null) {
            // A missing communityId becomes -1 and a missing willInteractionCauseMutual becomes
            // false; the other author fields stay null when the author is absent.
            val postFeedItem = PostFeedItem(
                postId = post.postId,
                postAuthorId = post.author?.e2PUserid,
                postAuthorName = post.author?.name,
                postAuthorImageUrl = post.author?.thumbUrl,
                hasCurrentUserLikedPost = post.hasCurrentUserLikedPost,
                matchStatus = MatchStatus.fromValue(post.author?.userInteractionType?.value),
                likeCount = post.likeCount,
                commentCount = post.commentCount,
                postImageUrl = post.imageUrl,
                postLocation = post.author?.location,
                communityId = post.communityId ?: -1,
                communityName = post.communityName,
                postText = post.content,
                postDate = timeSinceUtil.format(post.createdAt),
                isCurrentUserAuthor = currentUser?.id == post.author?.e2PUserid,
                willInteractionCauseMutual = post.author?.willInteractionCauseMutual ?: false

            )

            ApiResult.Success(body = postFeedItem, code = postResponse.code())
        } else {
            ApiResult.NetworkError(code = postResponse.code())
        }
    }


    override suspend fun setPostLiked(
        post: PostFeedItem,
        like: Boolean
    ): ApiResult<PostFeedItem> {

        // POST adds the like and DELETE removes it, both on the same post endpoint.
        val likeResponse = if (like) postLikeApi.postV1ApiPostPostIdLike(post.postId)
        else postLikeApi.deleteV1ApiPostPostIdLike(post.postId)

        return if (likeResponse.isSuccessful) {
            // The count is adjusted locally instead of refetched: likeCount 5 with like=true gives
            // 6, and with like=false gives 4.
            val newPostData = post.copy(hasCurrentUserLikedPost = like, likeCount = if (like) post.likeCount + 1 else post.likeCount - 1)
            ApiResult.Success(body = newPostData, code = likeResponse.code())
        } else {
            ApiResult.NetworkError(code = likeResponse.code())
        }
    }

    override suspend fun updateMatchStatus(
        userId: String,
        post: PostFeedItem,
        matchStatus: MatchStatus
    ): ApiResult<PostFeedItem> {

        // Only send a like when the current user has not liked the author yet
        return if (matchStatus == MatchStatus.NO_INTERACTION || matchStatus == MatchStatus.THEY_LIKED) {
            val likeRequest = UserLikesRequest(userId = userId, originFeature = FeatureOrigin.EvveTraPostView)
            val likeResponse = interactionUserLikesApi.postV1ApiInteractionUserLikes(likeRequest)
            val response = likeResponse.body()

            if (likeResponse.isSuccessful && response != null) {
                // The server's reply decides the new status: causedMutualMatch true gives MATCHED,
                // otherwise YOU_LIKED.
                val newPostData = post.copy(matchStatus = if (response.causedMutualMatch) MatchStatus.MATCHED else MatchStatus.YOU_LIKED)
                ApiResult.Success(body = newPostData, code = 200)

            } else {
                // A failed or empty reply still yields Success with the unchanged post and code
                // 200, so the item keeps its prior status.
                ApiResult.Success(body = post, code = 200)
            }
        } else {
            // Other statuses send no request, and the post comes back as it was.
            ApiResult.Success(body = post, code = 200)
        }
    }
}
