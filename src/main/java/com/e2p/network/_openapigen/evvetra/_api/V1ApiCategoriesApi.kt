/*
 * Fetches the category list in one parameterless GET; the body decodes as an array into a List of
 * CategoryGetResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiCategoriesApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Categories")
    public suspend fun getV1ApiCategories(): Response<List<CategoryGetResponse>>
}
