package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.RequestedRateCardType

import nv.w_2

/**
 * All three arguments default to null and are independent query keys. Both the returned wrapper
 * and its payload may be null.
 */
public interface PresentationIapstatusApi{

    /**
     * Obtiene el estado de las compras dentro de la aplicación.
     *
     * @return [IapStatusPresentationGetResponse]
     */
    @KotlinxSerializationApi
    @rv.f_2("/api/presentation/iapstatus")
    public suspend fun getPresentationIapstatus(@rv.t_2("IncludeUserFeatures") includeUserFeatures: kotlin.Boolean? = null, @rv.t_2("PromoId") promoId: kotlin.String? = null, @rv.t_2("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null): w_2<IapStatusPresentationGetResponse?>? 
}
