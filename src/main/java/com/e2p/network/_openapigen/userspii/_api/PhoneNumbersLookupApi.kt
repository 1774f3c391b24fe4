package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Phone number lookup is a POST to /phoneNumbers/lookup; callers run it from a coroutine and
 * receive Response.
 */
public interface PhoneNumbersLookupApi {
    /**
     * Search phone numbers for a account owner or owner's wallet.
     *
     * @param request
     *      PhoneNumbersLookUpPostRequest
     */
    @POST("/phoneNumbers/lookup")
    @KotlinxSerializationApi
    public suspend fun postPhoneNumbersLookup(
        @Body
        request: PhoneNumbersLookUpPostRequest,
    ): Response<PhoneNumbersLookUpPostResponse>
}
