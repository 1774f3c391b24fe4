package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.LoginDisabledStatus
import kotlinx.serialization.Serializable

/**
 * The answer to a sign-in code request (written from AuthMappers, its caller): how long the code
 * lives and how many digits it has. All fields may be missing.
 */
@Serializable
public data class AuthPhoneNumberPostResponse @JvmOverloads constructor(
    public val token: String? = null,
    public val secondsToExpire: Int? = null,
    public val verificationCodeLength: Int? = null,
    public val loginDisabled: LoginDisabledStatus? = null,
)
