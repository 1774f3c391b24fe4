/*
 * Turns a caller-supplied Retrofit instance into implementations of four presentation API
 * interfaces, one factory method per interface.
 */
package com.e2p.network._openapigen.miapresentation._di

import com.e2p.network._openapigen.miapresentation._api.MiaEngagementsApi
import com.e2p.network._openapigen.miapresentation._api.MiaOptinApi
import com.e2p.network._openapigen.miapresentation._api.MiaQuestionsApi
import com.e2p.network._openapigen.miapresentation._api.MiaRecommendationsApi
import retrofit2.Retrofit

/**
 * Holds no state, so one instance serves every factory; the Retrofit argument supplies the base
 * URL, HTTP client and converters for each returned service.
 */
class MiaPresentationApiNetworkModule {
    
    fun miaEngagementsApi(retrofit: Retrofit): MiaEngagementsApi = retrofit.create(MiaEngagementsApi::class.java)
    
    fun miaOptinApi(retrofit: Retrofit): MiaOptinApi = retrofit.create(MiaOptinApi::class.java)
    
    fun miaQuestionsApi(retrofit: Retrofit): MiaQuestionsApi = retrofit.create(MiaQuestionsApi::class.java)
    
    fun miaRecommendationsApi(retrofit: Retrofit): MiaRecommendationsApi = retrofit.create(MiaRecommendationsApi::class.java)
    
}
