/*
 * The body that submits a verification code together with its type; both fields default to null,
 * and JvmOverloads gives Java callers shorter constructors.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.EmailVerificationType
import kotlinx.serialization.Serializable

@Serializable
public data class EmailVerificationsPutRequest @JvmOverloads constructor(
    public val code: String? = null,
    public val verificationType: EmailVerificationType? = null,
)
