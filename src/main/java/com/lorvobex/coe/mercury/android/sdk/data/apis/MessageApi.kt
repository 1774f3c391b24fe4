/*
 * Declares three Retrofit suspend calls under mercury/messages: a batch query of user messages, a
 * query of briravik messages, and a post of user impressions. Both query calls take optional
 * version headers that default to null, and Retrofit leaves a header out of the request when its
 * value is null. The impressions call carries only a body and expects no content back.
 */
package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.TrackUserImpressionsRequestBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each method returns the whole Response, so an HTTP error arrives as a status for the caller to
 * check rather than as a thrown exception.
 */
internal interface MessageApi {
    /**
     * POST mercury/messages/batch-query
     * 
     * @return [Response<QueryUserMessagesResponseBody>]
     */
    @POST("mercury/messages/batch-query")
    suspend fun mercuryMessagesBatchQueryPost(@Body queryUserMessagesRequestBody: QueryUserMessagesRequestBody, @Header("P2P-Semantic-Version") p2PSemanticVersion: kotlin.String? = null, @Header("P2P-Brand-App-Version") p2PBrandAppVersion: kotlin.String? = null): Response<QueryUserMessagesResponseBody>

    /**
     * POST mercury/messages/briravik/query
     * 
     * @return [Response<QueryBriravikMessagesResponseBody>]
     */
    @POST("mercury/messages/briravik/query")
    suspend fun mercuryMessagesBriravikQueryPost(@Body queryBriravikMessagesRequestBody: QueryBriravikMessagesRequestBody, @Header("P2P-Semantic-Version") p2PSemanticVersion: kotlin.String? = null, @Header("P2P-Brand-App-Version") p2PBrandAppVersion: kotlin.String? = null): Response<QueryBriravikMessagesResponseBody>

    /**
     * POST mercury/messages/impressions
     * 
     * @return [Response<Unit>]
     */
    @POST("mercury/messages/impressions")
    suspend fun mercuryMessagesImpressionsPost(@Body trackUserImpressionsRequestBody: TrackUserImpressionsRequestBody): Response<Unit>

}
