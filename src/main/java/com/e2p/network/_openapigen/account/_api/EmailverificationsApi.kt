package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.p_2
import rv.t_2

public interface EmailverificationsApi {
    /**
     * material travels under the name MaxResults; its null default lets callers leave the limit
     * out.
     */
    @KotlinxSerializationApi
    @f_2("/api/emailverifications")
    public suspend fun getEmailverifications(
        @t_2("MaxResults")
        material: Int? = null,
    ): w_2<EmailVerificationsGetResponse>

    @KotlinxSerializationApi
    @o_2("/api/emailverifications")
    public suspend fun postEmailverifications(
        @a_2
        request: EmailVerificationsPostRequest,
    ): w_2<EmailVerificationsPostResponse>

    @KotlinxSerializationApi
    @p_2("/api/emailverifications")
    public suspend fun putEmailverifications(
        @a_2
        request: EmailVerificationsPutRequest,
    ): w_2<EmailVerificationsPutResponse>
}
