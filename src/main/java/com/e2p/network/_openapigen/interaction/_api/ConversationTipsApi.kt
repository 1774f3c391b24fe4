/*
 * Calls GET /api/conversationTips as a Retrofit suspend function, mapping each filter to a query
 * parameter and returning the raw Response, so callers check the status before reading the body.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.eepresentation._enum.ConversationState
import com.e2p.network._openapigen.eepresentation._enum.TipType
import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface ConversationTipsApi {
    /**
     * Null filters are left out of the query string.
     */
    @GET("/api/conversationTips")
    @KotlinxSerializationApi
    public suspend fun getConversationTips(
        @Query("TipType") tipType: TipType? = null,
        @Query("ConversationState") conversationState: ConversationState? = null,
        @Query("LastInteractionDate") lastInteractionDate: Instant? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<ConversationTipsGetResponse>
}
