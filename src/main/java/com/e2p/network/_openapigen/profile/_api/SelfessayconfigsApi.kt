package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.EssayType

/**
 * Accept-Version 2 is sent on every call, so the body is decoded as the V2 response type. Every
 * filter is optional and defaults to null.
 */
interface SelfessayconfigsApi {
    @KotlinxSerializationApi
    @http.Get("/api/selfessayconfigs")
    @http.Headers("Accept-Version: 2")
    suspend fun getSelfessayconfigs(@http.Query("EssayType") essayType: kotlin.collections.List<EssayType>? = null, @http.Query("MaxResults") maxResults: kotlin.Int? = null, @http.Query("IncludeHasViewedInterstitial") includeHasViewedInterstitial: kotlin.Boolean? = null, ): client.ApiResponse<SelfEssayConfigsV2GetResponseOfSelfEssayConfigsV2GetResponseItem>
}
