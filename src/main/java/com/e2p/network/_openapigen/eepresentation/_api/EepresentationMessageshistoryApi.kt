/*
 * Declares a Retrofit GET that fetches the messages history. Because the suspend call returns the
 * raw Response, an HTTP error comes back as a non-successful Response rather than being thrown, so
 * the caller must check the status before reading the body.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every query defaults to null, and Retrofit leaves a null query out of the URL, so a call with no
 * arguments sends a bare request.
 */
interface EepresentationMessageshistoryApi {
    /**
     * @return [Response]<[EEPresentationMessagesHistoryGetResponse]>
     */
    @KotlinxSerializationApi
    @GET("/api/eepresentation/messageshistory")
    suspend fun getEepresentationMessageshistory(
        @Query("UserId") UserId: String? = null,
        @Query("IncludeConversationTips") IncludeConversationTips: Boolean? = null,
        @Query("IncludeSelfieVerificationStatus") IncludeSelfieVerificationStatus: Boolean? = null,
        @Query("MaxResults") MaxResults: Int? = null,
        @Query("PageIndex") PageIndex: Int? = null,
        @Query("PageSize") PageSize: Int? = null,
        @Query("PageOffset") PageOffset: Int? = null,
    ): Response<EEPresentationMessagesHistoryGetResponse>
}
