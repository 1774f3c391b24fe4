/*
 * Declares the Retrofit endpoints of the media service. They fetch upload URLs for a single or
 * multipart upload, complete or cancel a multipart upload by its id, and page through one user's
 * media for a provider and type.
 */
package io.wondrous.sns.api.tmg.media

import io.reactivex.Completable
import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.media.request.TmgUploadPartsRequest
import io.wondrous.sns.api.tmg.media.response.TmgGetMediaResponse
import io.wondrous.sns.api.tmg.media.response.TmgLocationUrlResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultipartResponse
import io.wondrous.sns.api.tmg.media.response.TmgUploadUrlResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TmgMediaApi {

    /**
     * Asks for one upload URL per part. Retrofit leaves a null extension out of the query string.
     */
    @GET("media/upload/multipart")
    fun getUploadMultipartUrls(
        @Query("provider") provider: String,
        @Query("type") type: String,
        @Query("parts") parts: Int,
        @Query("extension") extension: String?
    ): Observable<TmgUploadMultipartResponse>

    @GET("media/upload/url")
    fun getUploadUrl(
        @Query("provider") provider: String,
        @Query("type") type: String,
        @Query("extension") extension: String?
    ): Observable<TmgUploadUrlResponse>

    /**
     * The path id picks the multipart upload to finish, and the collected parts travel as the
     * request body.
     */
    @PATCH("media/upload/multipart/{uploadId}")
    fun completeMultiPartUpload(
        @Path("uploadId") uploadId: String,
        @Body uploadParts: TmgUploadPartsRequest
    ): Observable<TmgLocationUrlResponse>

    /**
     * As a Completable it only signals success or failure, and no response body is read.
     */
    @DELETE("media/upload/multipart/{uploadId}")
    fun cancelMultipartUpload(
        @Path("uploadId") uploadId: String
    ): Completable

    /**
     * Provider and type are path segments, not query parameters. A null cursor is left out of the
     * query.
     */
    @GET("media/user/{ownerUserId}/{provider}/{type}")
    fun getMedia(
        @Path("ownerUserId") ownerUserId: String,
        @Path("provider") provider: String,
        @Path("type") type: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Flowable<TmgGetMediaResponse>

}
