/*
 * Declares the same operations, with the same signatures, as PostFeed, but as a separate type with
 * no inheritance link between the two. LocationPostFeed implements it, so both feeds share the
 * BasePostRepository actions while being typed apart.
 */
package app.feed2

import app.feed3.FeedPage
import app.feed3.MatchStatus
import app.feed3.PostItem
import app.result.ApiResult

interface PostFeedWithLocation {

    suspend fun loadPage(pageIndex: Int, pageSize: Int): ApiResult<FeedPage>

    suspend fun deletePost(postId: Long): ApiResult<List<PostItem>>

    suspend fun fetchPostLikes(postId: Long): ApiResult<List<PostItem>>

    suspend fun setPostLike(postId: Long, like: Boolean): ApiResult<List<PostItem>>

    fun getUserPosts(userId: String): ApiResult<List<PostItem>>

    suspend fun getMatchFeed(
        userId: String,
        featureOrigin: Int,
        matchStatus: MatchStatus
    ): ApiResult<List<PostItem>>

    fun refreshPost(postItem: PostItem): ApiResult<List<PostItem>>
}
