package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every parameter is optional and defaults to null. The capitalised strings in the parameter
 * annotations are the query names, not the Kotlin names. The result carries no typed payload
 * (Unit?).
 */
interface ServiceSchemaApi {
    /**
     * Запрос на получение схемы
     *
     * @param query (optional)
     * @param obsolete (optional)
     * @param samples (optional)
     * @param contracts (optional)
     * @param includeDomainTypes (optional)
     * @param group (optional)
     * @param maxResults (optional)
     * @return [Response]<Unit?>
     */
    @GET("/service/schema")
    @KotlinxSerializationApi
    suspend fun getServiceSchema(
        @Query("Query") query: String? = null,
        @Query("Obsolete") obsolete: Boolean? = null,
        @Query("Samples") samples: Boolean? = null,
        @Query("Contracts") contracts: Boolean? = null,
        @Query("IncludeDomainTypes") includeDomainTypes: Boolean? = null,
        @Query("Group") group: kotlin.collections.List<kotlin.String>? = null,
        @Query("MaxResults") maxResults: kotlin.Int? = null
    ): Response<Unit?>
}
