/*
 * Turns generated Retrofit interface types into live service proxies, with one factory function
 * per interface, each calling create on whatever Retrofit instance the caller supplies. The object
 * holds no state, so the proxies differ only in the Retrofit they were built from.
 * withCommunitiesTag is the one function that changes configuration. It returns a derived Retrofit
 * whose OkHttp client runs a communities surface-tag interceptor first, and only proxies created
 * from that returned instance send tagged requests. The instance passed in is left as it was.
 */
package di3

import com.e2p.network._openapigen.presentation._api.PresentationUserApi
import com.e2p.network._openapigen.evvetra._api.V1ApiActivityUpdatesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityMembersApi
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostMarkPostViewedPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdLikeApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdCommentCommentIdApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacReasonsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.auth.diagnostics.SurfaceTag
import tagging.SurfaceTagInterceptor

/**
 * A Kotlin object, so all callers share one instance that keeps no fields and needs no setup
 * before use.
 */
object ApiFactory {
    /**
     * Retrofit builds a dynamic proxy here; unless eager validation was enabled on its builder, a
     * malformed interface method only fails when that method is first called.
     */
    fun createPresentationUserApi(retrofit: Retrofit): PresentationUserApi = retrofit.create(PresentationUserApi::class.java)

    // Rebuilds the client with a communities tag interceptor at the front of the chain;
    // a call factory that is not an OkHttpClient leaves the instance unchanged.
    fun withCommunitiesTag(retrofit: Retrofit): Retrofit {
        // The safe cast yields null for any other call factory, and the elvis then returns the
        // original Retrofit, so that case is handled without throwing.
        val source = retrofit.callFactory() as? OkHttpClient ?: return retrofit
        // newBuilder copies the client's settings and shares its connection pool and dispatcher.
        // Inserting at index 0 places the tag interceptor ahead of every existing application
        // interceptor, and calling this function again on its own result adds a second one in
        // front of the first.
        val newSource = source.newBuilder()
            .apply { interceptors().add(0, SurfaceTagInterceptor(SurfaceTag.COMMUNITIES)) }
            .build()
        // The copied Retrofit builder keeps the base URL, converters and call adapters and
        // replaces only the call factory, so the caller's original Retrofit keeps the untagged
        // client.
        return retrofit.newBuilder().client(newSource).build()
    }
    /**
     * Like every function below, this returns a new proxy on each call; callers that want a single
     * instance must keep the result themselves.
     */
    fun createActivityUpdatesApi(retrofit: Retrofit): V1ApiActivityUpdatesApi = retrofit.create(V1ApiActivityUpdatesApi::class.java)
    fun createCommunityApi(retrofit: Retrofit): V1ApiCommunityApi = retrofit.create(V1ApiCommunityApi::class.java)
    fun createCommunityFeedApi(retrofit: Retrofit): V1ApiCommunityCommunityIdFeedApi = retrofit.create(V1ApiCommunityCommunityIdFeedApi::class.java)
    fun createCommunityFeedLocalApi(retrofit: Retrofit): V1ApiCommunityCommunityIdFeedLocalApi = retrofit.create(V1ApiCommunityCommunityIdFeedLocalApi::class.java)
    fun createCommunityJoinApi(retrofit: Retrofit): V1ApiCommunityCommunityIdJoinApi = retrofit.create(V1ApiCommunityCommunityIdJoinApi::class.java)
    fun createCommunityLeaveApi(retrofit: Retrofit): V1ApiCommunityCommunityIdLeaveApi = retrofit.create(V1ApiCommunityCommunityIdLeaveApi::class.java)
    fun createCommunityMembersApi(retrofit: Retrofit): V1ApiCommunityMembersApi = retrofit.create(V1ApiCommunityMembersApi::class.java)
    fun createDiscoverCommunitiesApi(retrofit: Retrofit): V1ApiDiscoverCommunitiesApi = retrofit.create(V1ApiDiscoverCommunitiesApi::class.java)
    fun createInteractionUserLikesApi(retrofit: Retrofit): V1ApiInteractionUserLikesApi = retrofit.create(V1ApiInteractionUserLikesApi::class.java)
    fun createMemberFeedApi(retrofit: Retrofit): V1ApiMemberFeedApi = retrofit.create(V1ApiMemberFeedApi::class.java)
    fun createMemberFeedLocalApi(retrofit: Retrofit): V1ApiMemberFeedLocalApi = retrofit.create(V1ApiMemberFeedLocalApi::class.java)
    /**
     * The post-related services follow the same pattern; none of them applies the communities tag
     * by itself, so tagging depends on passing in the Retrofit returned by withCommunitiesTag.
     */
    fun createPostApi(retrofit: Retrofit): V1ApiPostApi = retrofit.create(V1ApiPostApi::class.java)
    fun createPostViewedApi(retrofit: Retrofit): V1ApiPostMarkPostViewedPostIdApi = retrofit.create(V1ApiPostMarkPostViewedPostIdApi::class.java)
    fun createPostPostIdApi(retrofit: Retrofit): V1ApiPostPostIdApi = retrofit.create(V1ApiPostPostIdApi::class.java)
    fun createPostCommentApi(retrofit: Retrofit): V1ApiPostPostIdCommentApi = retrofit.create(V1ApiPostPostIdCommentApi::class.java)
    fun createPostCommentByIdApi(retrofit: Retrofit): V1ApiPostPostIdCommentCommentIdApi = retrofit.create(V1ApiPostPostIdCommentCommentIdApi::class.java)
    fun createPostCommentLikeApi(retrofit: Retrofit): V1ApiPostPostIdCommentCommentIdLikeApi = retrofit.create(V1ApiPostPostIdCommentCommentIdLikeApi::class.java)
    fun createPostCommentsApi(retrofit: Retrofit): V1ApiPostPostIdCommentsApi = retrofit.create(V1ApiPostPostIdCommentsApi::class.java)
    fun createPostLikeApi(retrofit: Retrofit): V1ApiPostPostIdLikeApi = retrofit.create(V1ApiPostPostIdLikeApi::class.java)
    fun createProfileApi(retrofit: Retrofit): V1ApiProfileApi = retrofit.create(V1ApiProfileApi::class.java)
    /**
     * The V2 interfaces go through the same create call as the V1 ones, so their base URL and
     * client come entirely from the Retrofit supplied.
     */
    fun createRacPostApi(retrofit: Retrofit): V2ApiRacPostPostIdApi = retrofit.create(V2ApiRacPostPostIdApi::class.java)
    fun createRacPostCommentApi(retrofit: Retrofit): V2ApiRacPostPostIdCommentCommentIdApi = retrofit.create(V2ApiRacPostPostIdCommentCommentIdApi::class.java)
    fun createRacReasonsApi(retrofit: Retrofit): V2ApiRacReasonsApi = retrofit.create(V2ApiRacReasonsApi::class.java)
}
