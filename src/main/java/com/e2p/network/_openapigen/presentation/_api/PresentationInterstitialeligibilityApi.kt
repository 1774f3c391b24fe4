package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.InterstitialType

import nv.w_2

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
    @rv.f_2("/api/presentation/interstitialeligibility")
    public suspend fun getPresentationInterstitialeligibility(@rv.t_2("Items") items: kotlin.collections.List<InterstitialType>? = null, @rv.t_2("MaxResults") maxResults: kotlin.Int? = null): w_2<GetResponse?>? 
}
