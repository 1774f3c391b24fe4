package com.e2p.network._openapigen.presentation._api


import com.e2p.network._openapigen.eepresentation._api.EEPresentationMessagesHistoryGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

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
    @GET("/api/eepresentation/messageshistory")
    @KotlinxSerializationApi
    suspend fun getEepresentationMessageshistory(

        // - UserIds
        @Query("UserId") material: String? = null,

        // - Include Conversaion Tips
        @Query("IncludeConversationTips") includeConversationTips: Boolean? = null,

        // - Include Selfie Verification Status
        @Query("IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null,

        // - Page Identifier
        @Query("PageIndex") pageIndex: Int? = null,

        // - Your Page Size
        @Query("PageSize") pageSize: Int? = null,

        // - Your Page Offset
        @Query("PageOffset") pageOffset: Int? = null,

        // - Max Results Value
        @Query("MaxResults") maxResults: Int? = null,

    ): Response<EEPresentationMessagesHistoryGetResponse>
}
