/*
 * Declares Retrofit endpoints under video-features/{broadcastId} that switch a named feature on or
 * off and patch guest settings. Each call returns a Completable, which reports only success or
 * failure and carries no response body.
 */
package io.wondrous.sns.api.tmg.videofeatures

import io.wondrous.sns.api.tmg.guest.TmgGuestSettings

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgVideoFeaturesApi {
    /**
     * This has the same path as deactivateFeature, so the HTTP verb alone decides whether the
     * feature is turned on.
     */
    @PUT("video-features/{broadcastId}/{feature}")
    fun activateFeature(
        @Path("broadcastId") broadcastId: String,
        @Path("feature") feature: String
    ): Completable

    @DELETE("video-features/{broadcastId}/{feature}")
    fun deactivateFeature(
        @Path("broadcastId") broadcastId: String,
        @Path("feature") feature: String
    ): Completable

    /**
     * The settings object is serialized as the PATCH request body.
     */
    @PATCH("video-features/{broadcastId}/guest/settings")
    fun updateGuestSettings(
        @Path("broadcastId") broadcastId: String,
        @Body settings: TmgGuestSettings
    ): Completable
}
