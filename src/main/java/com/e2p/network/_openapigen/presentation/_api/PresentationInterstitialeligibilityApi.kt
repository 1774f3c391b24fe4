package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.InterstitialType

import retrofit2.Response

/**
 * items is a list of InterstitialType bound to the single key Items. Both arguments default to
 * null, and so may the result.
 */
public interface PresentationInterstitialeligibilityApi{

    /**
     * Nos retorna si cierta lista de pantallas (items) están elegibles actualmente.
     *
     * @return [GetResponse]
     */
    @KotlinxSerializationApi
    @retrofit2.http.GET("/api/presentation/interstitialeligibility")
    public suspend fun getPresentationInterstitialeligibility(@retrofit2.http.Query("Items") items: kotlin.collections.List<InterstitialType>? = null, @retrofit2.http.Query("MaxResults") maxResults: kotlin.Int? = null): Response<GetResponse?>? 
}
