package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.ConversationState
import com.e2p.network._openapigen.interaction._enum.TipType
import kotlin.time.Instant
import nv.w_2
import rv.f_2
import rv.t_2

public interface ConversationTipsApi {
    /**
     * Every filter is nullable and defaults to null. lastInteractionDate uses kotlin.time.Instant
     * rather than a string.
     */
    @f_2("/api/conversationTips")
    @KotlinxSerializationApi
    public suspend fun getConversationTips(
        @t_2("TipType") tipType: TipType? = null,
        @t_2("ConversationState") conversationState: ConversationState? = null,
        @t_2("LastInteractionDate") lastInteractionDate: Instant? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<ConversationTipsGetResponse>
}
