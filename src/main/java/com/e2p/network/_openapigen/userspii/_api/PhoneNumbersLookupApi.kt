package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.ApiResponse
import rv.ActionDispatcher
import rv.Post

/**
 * Phone number lookup is a POST to /phoneNumbers/lookup; callers run it from a coroutine and
 * receive ApiResponse.
 */
public interface PhoneNumbersLookupApi {
    /**
     * Search phone numbers for a account owner or owner's wallet.
     *
     * @param request
     *      PhoneNumbersLookUpPostRequest
     */
    @Post("/phoneNumbers/lookup")
    @KotlinxSerializationApi
    public suspend fun postPhoneNumbersLookup(
        @ActionDispatcher
        request: PhoneNumbersLookUpPostRequest,
    ): ApiResponse<PhoneNumbersLookUpPostResponse>
}
