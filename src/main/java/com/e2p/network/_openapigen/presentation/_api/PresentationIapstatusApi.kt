/*
 * Declares the Retrofit endpoint that reads the status of in-app purchases as a suspend call
 * returning a nullable Response.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.RequestedRateCardType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query


/**
 * PromoId and RequestedRateCardType are added to the query only when given; null, the default for
 * all three parameters, leaves that key out of the query string entirely.
 */
public interface PresentationIapstatusApi{

    /**
     * Obtiene el estado de las compras dentro de la aplicación.
     *
     * @return [IapStatusPresentationGetResponse]
     */
    @KotlinxSerializationApi
    @GET("/api/presentation/iapstatus")
    public suspend fun getPresentationIapstatus(@Query("IncludeUserFeatures") includeUserFeatures: kotlin.Boolean? = null, @Query("PromoId") promoId: kotlin.String? = null, @Query("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null): Response<IapStatusPresentationGetResponse?>? 
}
