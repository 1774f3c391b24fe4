package com.e2p.network._openapigen.dordaria._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface CategoriesconfigApi {
    /**
     * Suspending and parameterless, so it must be called from a coroutine or another suspend
     * function.
     */
    @KotlinxSerializationApi
    @f_2("/api/categoriesconfig")
    public suspend fun getCategoriesconfig(): w_2<CategoriesGetResponse>
}
