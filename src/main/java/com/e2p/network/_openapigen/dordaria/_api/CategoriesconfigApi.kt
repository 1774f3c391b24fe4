/*
 * Retrofit suspend endpoint that fetches the categories config with a GET.
 */
package com.e2p.network._openapigen.dordaria._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface CategoriesconfigApi {
    /**
     * Response exposes the status and error body rather than throwing on non-2xx codes.
     */
    @KotlinxSerializationApi
    @GET("/api/categoriesconfig")
    public suspend fun getCategoriesconfig(): Response<CategoriesGetResponse>
}
