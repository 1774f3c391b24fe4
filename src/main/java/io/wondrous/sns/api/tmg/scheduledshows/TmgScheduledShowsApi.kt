/*
 * Declares the Retrofit endpoints for scheduled shows: reading one show or a page of shows,
 * reading the caller's scheduling limits, subscribing and unsubscribing, and creating, editing,
 * deleting and reporting a show. Reads return RxJava Singles of Gson-mapped models, and most
 * writes return Completables that only signal success or failure.
 */
package io.wondrous.sns.api.tmg.scheduledshows

import io.wondrous.sns.api.tmg.scheduledshows.model.TmgCreateShowRequest
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsResponse
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsUserInfo
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgScheduledShowsApi {

    @GET("/shows/{id}")
    fun getShow(
        @Path("id") uuid: String
    ): Single<TmgScheduledShow>

    /**
     * Pages through shows by passing the previous response's nextCursor as cursor; Retrofit leaves
     * out null query values, so a null type, locale or cursor drops that parameter.
     */
    @GET("/shows")
    fun getShows(
        @Query("limit") limit: Int,
        @Query("type") type: String?,
        @Query("locale") locale: String?,
        @Query("cursor") cursor: String?
    ): Single<TmgScheduledShowsResponse>

    @GET("/shows/user/me")
    fun getUserInfo(): Single<TmgScheduledShowsUserInfo>

    @PUT("/shows/{id}/participants")
    fun subscribeToShow(
        @Path("id") uuid: String
    ): Completable

    @DELETE("/shows/{id}/participants")
    fun unsubscribeFromShow(
        @Path("id") uuid: String
    ): Completable

    /**
     * The caller supplies the show id, and later edit, delete and report calls need that same
     * uuid.
     */
    @PUT("/shows/{id}")
    fun createShow(
        @Body createShowRequest: TmgCreateShowRequest,
        @Path("id") uuid: String
    ): Single<Unit>

    @PATCH("/shows/{id}")
    fun editShow(
        @Body editShowRequest: TmgCreateShowRequest,
        @Path("id") uuid: String
    ): Completable

    @DELETE("/shows/{id}")
    fun deleteShow(
        @Path("id") uuid: String
    ): Completable

    @POST("/shows/{id}/reports")
    fun reportShow(
        @Path("id") uuid: String
    ): Completable
}
