/*
 * Declares a Retrofit interface that reads and replaces the affinity profile's seek attributes at
 * one path. The GET returns a category response, and the PUT sends a list of attribute fields and
 * expects no body.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query



public interface AffinityProfileSeekattributesApi {
    /**
     * If attributeIds is null, Retrofit leaves the query parameter out. A list sends one
     * attributeIds pair per element.
     */
    @KotlinxSerializationApi
    @GET("/api/affinity/profile/seekattributes")
    public suspend fun getAffinityProfileSeekattributes(@Query("attributeIds")
        attributeIds: List<Int>? = null): Response<ProfileAttributeCategoryResponse>
    @KotlinxSerializationApi
    @PUT("/api/affinity/profile/seekattributes")
    public suspend fun putAffinityProfileSeekattributes(@Body
        request: List<ProfileAttributeResponseField>): Response<Unit>
}
