/*
 * Retrofit interface mapping identifiers both ways through one path, chosen by query parameter.
 */
package io.wondrous.sns.api.tmg.user

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderIdentifierApi {

    @GET("/provider-id/{providerName}")
    fun getProviderIdentifier(
        @Path("providerName") provider: String,
        @Query("networkUserId") tmgUserId: String
    ): Single<ProviderIdentifier>

    /**
     * Same path as above; only the query name and response type differ.
     */
    @GET("/provider-id/{providerName}")
    fun getTmgIdentifier(
        @Path("providerName") provider: String,
        @Query("providerId") providerId: String
    ): Single<TmgIdentifier>
}
