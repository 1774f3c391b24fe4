package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.TrackUserImpressionsRequestBody

import nv.w_2

import rv.a_2
import rv.i_2
import rv.o_2

/**
 * Both query calls take two optional version values that default to null, so callers may leave
 * either out. The impressions call takes only its body and returns Unit, so success has no data to
 * read. Every call suspends and must run inside a coroutine.
 */
interface MessageApi {
    /**
     * POST mercury/messages/batch-query
     * 
     * @return [w_2<QueryUserMessagesResponseBody>]
     */
    @o_2("mercury/messages/batch-query")
    suspend fun mercuryMessagesBatchQueryPost(@a_2 queryUserMessagesRequestBody: QueryUserMessagesRequestBody, @i_2("P2P-Semantic-Version") p2PSemanticVersion: kotlin.String? = null, @i_2("P2P-Brand-App-Version") p2PBrandAppVersion: kotlin.String? = null): w_2<QueryUserMessagesResponseBody>

    /**
     * POST mercury/messages/briravik/query
     * 
     * @return [w_2<QueryBriravikMessagesResponseBody>]
     */
    @o_2("mercury/messages/briravik/query")
    suspend fun mercuryMessagesBriravikQueryPost(@a_2 queryBriravikMessagesRequestBody: QueryBriravikMessagesRequestBody, @i_2("P2P-Semantic-Version") p2PSemanticVersion: kotlin.String? = null, @i_2("P2P-Brand-App-Version") p2PBrandAppVersion: kotlin.String? = null): w_2<QueryBriravikMessagesResponseBody>

    /**
     * POST mercury/messages/impressions
     * 
     * @return [w_2<Unit>]
     */
    @o_2("mercury/messages/impressions")
    suspend fun mercuryMessagesImpressionsPost(@a_2 trackUserImpressionsRequestBody: TrackUserImpressionsRequestBody): w_2<Unit>

}
