/*
 * Declares the feed contract: loadPage returns a FeedPage, while delete, like, likes lookup, user
 * posts, match feed and refresh each return a PostItem list wrapped in ApiResult. MemberPostFeed
 * implements it.
 */
package app.feed2

import app.feed3.FeedPage
import app.feed3.MatchStatus
import app.feed3.PostItem
import app.result.ApiResult

interface PostFeed {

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
