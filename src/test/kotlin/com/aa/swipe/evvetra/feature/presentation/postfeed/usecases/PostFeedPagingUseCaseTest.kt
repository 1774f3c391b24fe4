/*
 * Drives PostFeedUseCaseImpl2 with a fake PostFeedRepository2 and checks which page indexes it
 * requests. The fake's first fetch fails with a network error, and later fetches return an empty
 * last page. Client configuration always answers HTTP 500 and tracking does nothing. The flag,
 * condition and trigger have fixed answers, so only the paging outcome is asserted. The result is
 * read from requestedPages, which the fake appends to on every fetch.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.usecases

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedResult
import app.result.ApiResult
import clientconfig.ClientConfigRepository
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepository2
import com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi
import com.e2p.network._openapigen.infrastructure._api.CollectionResponseOfGetResponseItem
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import tracking.TrackingRepository

/** Paging the post feed: a next page that fails to load is asked for again on the next scroll. */
@RunWith(RobolectricTestRunner::class)
class PostFeedPagingUseCaseTest {
    /**
     * Records each requested pageIndex in call order. Its size also decides which result the fake
     * returns.
     */
    private val requestedPages = mutableListOf<Int>()

    private val repo = object : PostFeedRepository2 {
        // pageSize is ignored. Only the number of calls so far picks the result.
        override suspend fun fetchPostFeed(pageIndex: Int, pageSize: Int): ApiResult<PostFeedResult> {
            requestedPages += pageIndex
            // The first request fails; the next one is the (empty) last page.
            return if (requestedPages.size == 1) ApiResult.NetworkError<PostFeedResult>(500) else ApiResult.Success(PostFeedResult(emptyList(), true), 200)
        }
        // The other repository methods throw, so the test fails if the reloads reach any of them.
        override suspend fun hidePost(postId: Long): ApiResult<List<PostFeedItem>> = error("unused")
        override suspend fun fetchPost(postId: Long): ApiResult<List<PostFeedItem>> = error("unused")
        override suspend fun setPostLiked(postId: Long, like: Boolean): ApiResult<List<PostFeedItem>> = error("unused")
        override fun getLikedPosts(userId: String): ApiResult<List<PostFeedItem>> = error("unused")
        override suspend fun getUserPostsForMatch(userId: String, featureOrigin: Int, matchStatus: MatchStatus): ApiResult<List<PostFeedItem>> = error("unused")
        override fun getRelatedPosts(postItem: PostFeedItem): ApiResult<List<PostFeedItem>> = error("unused")
    }

    /**
     * Every client configuration request gets an HTTP 500 with an empty body, so configuration
     * never loads successfully.
     */
    private val configApi = object : ClientconfigurationsApi {
        override suspend fun getClientconfigurations(name: List<String>?, maxResults: Int?): Response<CollectionResponseOfGetResponseItem> =
            Response.error(500, "".toResponseBody())
    }

    private val tracking = object : TrackingRepository {
        override fun track(id: String, metadata: Map<String, String>) {}
        override fun trackScreen(id: String) {}
        override fun logMessage(id: String) {}
    }

    @Test
    fun aFailedNextPageIsAskedForAgain() {
        // The fixed answers are: the flag is never set, the condition is always met and the
        // trigger does nothing.
        val useCase = PostFeedUseCaseImpl2(
            repo, tracking, ClientConfigRepository(configApi),
            object : Flag { override fun isSet() = false },
            object : Condition { override fun isMet() = true },
            object : Trigger { override fun fire() {} },
        )
        runBlocking {
            // Both reloads run in order on one thread. The first request fails, and the second
            // gets the empty final page.
            useCase.reloadFeed()
            useCase.reloadFeed()
        }
        // Both requests ask for page 1. The failed first page is not counted as loaded, so the
        // next request repeats index 1 rather than moving on to 2.
        assertEquals(listOf(1, 1), requestedPages)
    }
}
