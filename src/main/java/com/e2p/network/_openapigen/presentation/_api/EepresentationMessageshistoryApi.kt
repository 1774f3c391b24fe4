package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * get conversations
 *
 * get conversations
 *
 */
internal interface EepresentationMessageshistoryApi {

    /**
     * The parameter named material is paired with the "UserId" annotation string. Because the name
     * and the string differ, trace it by the string. Every argument defaults to null, so a call
     * with no arguments compiles.
     */
    @f_2("/api/eepresentation/messageshistory")
    @KotlinxSerializationApi
    suspend fun getEepresentationMessageshistory(

        // - UserIds
        @t_2("UserId") material: String? = null,

        // - Include Conversaion Tips
        @t_2("IncludeConversationTips") includeConversationTips: Boolean? = null,

        // - Include Selfie Verification Status
        @t_2("IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null,

        // - Page Identifier
        @t_2("PageIndex") pageIndex: Int? = null,

        // - Your Page Size
        @t_2("PageSize") pageSize: Int? = null,

        // - Your Page Offset
        @t_2("PageOffset") pageOffset: Int? = null,

        // - Max Results Value
        @t_2("MaxResults") maxResults: Int? = null,

    ): w_2<EEPresentationMessagesHistoryGetResponse>
}
