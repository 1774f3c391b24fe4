/*
 * Declares a Retrofit GET that returns the report reasons as a list of RacReportReason. It uses
 * the socialplaybook path, while the report calls themselves use evvetra.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V2ApiRacReasonsApi {

    /**
     * Get report reasons
     */
    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v2/api/Rac/reasons")
    suspend fun getV2ApiRacReasons(): Response<List<RacReportReason>>
}
