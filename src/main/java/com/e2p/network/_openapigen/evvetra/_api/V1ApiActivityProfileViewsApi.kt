package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface V1ApiActivityProfileViewsApi {

    /**
     * Returns the same paged response type as the likes call but declares no paging parameters.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Activity/ProfileViews")
    public suspend fun getV1ApiActivityProfileViews(): w_2<MemberInteractionIPagedCollectionResponse>
}
