/*
 * Declares the Retrofit endpoint that asks which interstitial screens are currently eligible.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.InterstitialType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query


/**
 * Each InterstitialType in items becomes its own Items query parameter, so several screens are
 * checked in one request; maxResults is likewise omitted when null.
 */
public interface PresentationInterstitialeligibilityApi{

    /**
     * Nos retorna si cierta lista de pantallas (items) están elegibles actualmente.
     *
     * @return [GetResponse]
     */
    @KotlinxSerializationApi
    @GET("/api/presentation/interstitialeligibility")
    public suspend fun getPresentationInterstitialeligibility(@Query("Items") items: kotlin.collections.List<InterstitialType>? = null, @Query("MaxResults") maxResults: kotlin.Int? = null): Response<GetResponse?>? 
}
