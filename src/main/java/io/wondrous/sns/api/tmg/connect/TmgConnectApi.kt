/*
 * Retrofit endpoints for linking, unlinking and listing a user's external provider connections;
 * each returns an RxJava type that sends the request on subscribe.
 */
package io.wondrous.sns.api.tmg.connect

import io.wondrous.sns.api.tmg.connect.response.TmgConnections

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgConnectApi {
    /**
     * Sends the OAuth state and code as query parameters for the chosen provider.
     */
    @GET("/connect/oauth/{provider}")
    fun connect(@Path("provider") provider: String, @Query("state") state: String, @Query("code") code: String): Completable

    @DELETE("/connect/oauth/{provider}")
    fun disconnect(@Path("provider") provider: String): Completable

    @GET("/connect/user/{networkUserId}")
    fun getConnections(@Path("networkUserId") userId: String): Single<TmgConnections>
}
