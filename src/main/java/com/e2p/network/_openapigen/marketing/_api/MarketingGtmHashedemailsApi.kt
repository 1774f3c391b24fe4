package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.marketing._enum.EmailNormalizationType
import nv.w_2
import rv.f_2
import rv.t_2

interface MarketingGtmHashedemailsApi {
    /**
     * The query key is lower camel case, unlike PlatformCode and MaxResults in the sibling
     * interfaces.
     */
    @KotlinxSerializationApi
    @f_2("/api/marketing/gtm/hashedemails")
    suspend fun getMarketingGtmHashedemails(
        @t_2("normalizationType") normalizationType: EmailNormalizationType? = null
    ): w_2<GtmHashedEmailsGetResponse>
}
