/*
 * Retrofit definitions for the video-metadata service; each call returns a single-value Rx stream.
 */
package io.wondrous.sns.api.tmg.metadata

import io.wondrous.sns.api.tmg.metadata.response.StreamerProfileResponse
import io.wondrous.sns.api.tmg.metadata.response.TmgBroadcastMetadataResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgInternalMetadataApi {
    @GET("video-metadata/broadcast/{broadcastId}")
    fun getBroadcastMetadata(@Path("broadcastId") broadcastId: String): Single<TmgBroadcastMetadataResponse>

    /**
     * The includes string is sent unchanged as the includes query parameter.
     */
    @GET("video-metadata/profile/{user_id}")
    fun getStreamerProfile(@Path("user_id") userId: String, @Query("includes") includes: String): Single<StreamerProfileResponse>
}
