package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface V1ApiCategoriesApi {

    /**
     * Declares a bare list as the response type, not a wrapper object.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Categories")
    public suspend fun getV1ApiCategories(): w_2<List<CategoryGetResponse>>
}
