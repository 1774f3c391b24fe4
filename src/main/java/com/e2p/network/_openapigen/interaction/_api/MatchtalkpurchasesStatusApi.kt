/*
 * Retrofit GET that takes no arguments and decodes MatchTalk purchase status.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface MatchtalkpurchasesStatusApi {
    @KotlinxSerializationApi
    @GET("/api/matchtalkpurchases/status")
    suspend fun getMatchtalkpurchasesStatus(): Response<MatchTalkPurchasesStatusGetResponse>?

}
