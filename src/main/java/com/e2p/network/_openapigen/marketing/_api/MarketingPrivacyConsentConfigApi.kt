package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.marketing._enum.PlatformCodes
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

interface MarketingPrivacyConsentConfigApi {
    /**
     * The query key is the capitalised PlatformCode.
     */
    @KotlinxSerializationApi
    @f_2("/api/marketing/privacyConsentConfig")
    suspend fun getMarketingPrivacyConsentConfig(
        @t_2("PlatformCode") platformCode: PlatformCodes? = null
    ): w_2<PrivacyConsentConfigData>

    /**
     * Uses the same path as the getter; the request goes under a_2 and the result is typed as
     * Unit.
     */
    @KotlinxSerializationApi
    @o_2("/api/marketing/privacyConsentConfig")
    suspend fun postMarketingPrivacyConsentConfig(
        @a_2
        request: PrivacyConsentConfigPostRequest
    ): w_2<Unit>
}
