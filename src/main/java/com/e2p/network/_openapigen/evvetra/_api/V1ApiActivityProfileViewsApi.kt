/*
 * Fetches profile views as the same paged interaction type as the likes call, but it takes no
 * pageIndex or pageSize, so the request carries no query string.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiActivityProfileViewsApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Activity/ProfileViews")
    public suspend fun getV1ApiActivityProfileViews(): Response<MemberInteractionIPagedCollectionResponse>
}
