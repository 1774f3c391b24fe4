package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface EmailsLookupApi {
    /**
     * Suspending call, so it must run inside a coroutine or suspend function.
     */
    @KotlinxSerializationApi
    @o_2("/emails/lookup")
    public suspend fun postEmailsLookup(
        @a_2
        request: EmailsLookUpPostRequest,
    ): w_2<EmailsLookUpPostResponse>
}
