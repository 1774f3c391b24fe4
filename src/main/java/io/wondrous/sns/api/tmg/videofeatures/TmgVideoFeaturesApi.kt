package io.wondrous.sns.api.tmg.videofeatures

import io.wondrous.sns.api.tmg.guest.TmgGuestSettings

import nj.b_2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgVideoFeaturesApi {
    /**
     * PUT and DELETE on this same path switch a feature on and off.
     */
    @PUT("video-features/{broadcastId}/{feature}")
    fun activateFeature(
        @Path("broadcastId") broadcastId: String,
        @Path("feature") feature: String
    ): b_2

    @DELETE("video-features/{broadcastId}/{feature}")
    fun deactivateFeature(
        @Path("broadcastId") broadcastId: String,
        @Path("feature") feature: String
    ): b_2

    /**
     * PATCH sends the given guest settings for this broadcast.
     */
    @PATCH("video-features/{broadcastId}/guest/settings")
    fun updateGuestSettings(
        @Path("broadcastId") broadcastId: String,
        @Body settings: TmgGuestSettings
    ): b_2
}
