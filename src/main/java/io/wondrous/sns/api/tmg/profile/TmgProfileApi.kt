/*
 * Retrofit interface for the profile endpoints: reading, replacing and patching profiles, blocking
 * and following, batch lookup, and social media handles. Each call returns an RxJava Single or
 * Completable, so no request is sent until it is subscribed. The socials paths start with a slash,
 * so they resolve from the host root rather than under the base URL's path.
 */
package io.wondrous.sns.api.tmg.profile

import androidx.annotation.RestrictTo

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePatch
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.request.TmgPutProfileRequest
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaUpdateRequest

import io.wondrous.sns.api.tmg.profile.request.TmgBlockedRelationRequest
import io.wondrous.sns.api.tmg.profile.request.TmgFollowingRelationRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgProfileApi {
    @GET("profile/users/{user_id}")
    fun getProfile(@Path("user_id") userId: String): Single<ProfileResponse>

    /**
     * Both updateProfile overloads PUT to the same path; this one sends the given request as the
     * body.
     */
    @PUT("profile/users/me")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateProfile(@Body profile: TmgPutProfileRequest): Completable

    /**
     * This overload takes no body parameter.
     */
    @PUT("profile/users/me")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateProfile(): Completable

    @PATCH("profile/users/me")
    fun patchProfile(@Body metadata: TmgProfilePatch): Single<ProfileResponse>

    /**
     * setBlocked and setFollowing PATCH the same relations path and differ only in the body type
     * they send.
     */
    @PATCH("profile/users/{user_id}/relations")
    fun setBlocked(@Path("user_id") userId: String, @Body body: TmgBlockedRelationRequest): Completable

    @PATCH("profile/users/{user_id}/relations")
    fun setFollowing(@Path("user_id") userId: String, @Body body: TmgFollowingRelationRequest): Completable

    /**
     * Looks up many profiles in one POST; each entry in the reply is a TmgBatchProfile with its
     * own status and body.
     */
    @POST("profile/_batch")
    fun getProfilesBatch(@Body profileIds: List<ProfileBatchRequest>): Single<List<TmgBatchProfile>>

    @GET("/profile/users/{networkUserId}/socials")
    fun getSocialMedia(@Path("networkUserId") userId: String): Single<SocialMediaResponse>

    @PATCH("/profile/users/{networkUserId}/socials")
    fun updateSocialMediaHandles(@Path("networkUserId") userId: String, @Body request: SocialMediaUpdateRequest): Completable

    /**
     * Removes the handle for one platform, with both ids placed in the path.
     */
    @DELETE("/profile/users/{networkUserId}/socials/{platformId}")
    fun deleteSocialMediaHandles(@Path("networkUserId") userId: String, @Path("platformId") platformId: String): Completable
}
