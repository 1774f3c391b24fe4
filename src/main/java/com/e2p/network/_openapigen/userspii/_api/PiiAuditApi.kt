package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.userspii._enum.PIIFieldType

import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



/**
 * All four filters are nullable and default to null, so a caller can pass any subset. The type
 * filter is limited to PIIFieldType values, and the start date is a kotlin.time Instant.
 */
public interface PiiAuditApi {
    /**
     * Obtains PII audit information from `/pii/audit`.
     *
     * @param value to search for within PII usage
     * @param piiType to limit the request
     * @param fromDate Date to begin returning results from.
     * @param maxResults Maximum number of results to return.
     */
    @KotlinxSerializationApi
    @GET("/pii/audit")
    public suspend fun getPiiAudit(
        @Query("Value") value: String? = null,
        @Query("PiiType") piiType: PIIFieldType? = null,
        @Query("FromDate") fromDate: Instant? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<PiiAuditGetResponse>
}
