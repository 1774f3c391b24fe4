package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.userspii._enum.PIIFieldType

import kotlin.time.Instant

import nv.w_2

import rv.f_2
import rv.t_2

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
    @f_2("/pii/audit")
    public suspend fun getPiiAudit(
        @t_2("Value") value: String? = null,
        @t_2("PiiType") piiType: PIIFieldType? = null,
        @t_2("FromDate") fromDate: Instant? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<PiiAuditGetResponse>
}
