/*
 * Retrofit endpoints for the event-ingest service, each returned as a lazy RxJava call: one posts
 * a batch of client events, and the others read schema data and are limited to library and test
 * code.
 */
package io.wondrous.sns.api.tmg.events

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import androidx.annotation.RestrictTo.Scope.TESTS
import io.wondrous.sns.api.tmg.events.request.TmgEventsBatchRequest
import io.wondrous.sns.api.tmg.events.response.TmgEventsBatchResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgEventsApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/event-ingest/log")
    fun sendBatch(@Body eventsBatch: TmgEventsBatchRequest): Single<TmgEventsBatchResponse>

    @GET("/event-ingest/{schemaUri}")
    @RestrictTo(LIBRARY_GROUP, TESTS)
    fun getSchema(
            @Path("schemaUri") schemaUri: String
    ): Single<String>

    @GET("/event-ingest/schemas")
    @RestrictTo(LIBRARY_GROUP, TESTS)
    fun getSchemas(): Single<List<String>>

    /**
     * As a Completable, this reports only success or failure and discards any response body.
     */
    @GET("/event-ingest/schemas/{eventName}/{version}")
    @RestrictTo(LIBRARY_GROUP, TESTS)
    fun getSchema(
            @Path("eventName") eventName: String,
            @Path("version") version: Int
    ): Completable
}
