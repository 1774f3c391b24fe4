package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Every argument here defaults to null, so callers set only what they need. MaxResults, PageIndex,
 * PageSize and PageOffset are separate, independent paging inputs.
 */
interface EepresentationMessageshistoryApi {
    /**
     * @return [w_2]<[EEPresentationMessagesHistoryGetResponse]>
     */
    @KotlinxSerializationApi
    @f_2("/api/eepresentation/messageshistory")
    suspend fun getEepresentationMessageshistory(
        @t_2("UserId") UserId: String? = null,
        @t_2("IncludeConversationTips") IncludeConversationTips: Boolean? = null,
        @t_2("IncludeSelfieVerificationStatus") IncludeSelfieVerificationStatus: Boolean? = null,
        @t_2("MaxResults") MaxResults: Int? = null,
        @t_2("PageIndex") PageIndex: Int? = null,
        @t_2("PageSize") PageSize: Int? = null,
        @t_2("PageOffset") PageOffset: Int? = null,
    ): w_2<EEPresentationMessagesHistoryGetResponse>
}
