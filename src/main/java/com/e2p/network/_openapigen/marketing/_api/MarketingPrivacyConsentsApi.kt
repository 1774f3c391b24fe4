package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

interface MarketingPrivacyConsentsApi {
    /**
     * The query key is the capitalised MaxResults.
     */
    @KotlinxSerializationApi
    @f_2("/api/marketing/privacyConsents")
    suspend fun getMarketingPrivacyConsents(
        @t_2("MaxResults") maxResults: Int? = null
    ): w_2<PrivacyConsentsGetResponse>

    /**
     * Uses the same path as the getter and returns the same PrivacyConsentsGetResponse type.
     */
    @KotlinxSerializationApi
    @o_2("/api/marketing/privacyConsents")
    suspend fun postMarketingPrivacyConsents(
        @a_2
        request: PrivacyConsentsPostRequest
    ): w_2<PrivacyConsentsGetResponse>
}
