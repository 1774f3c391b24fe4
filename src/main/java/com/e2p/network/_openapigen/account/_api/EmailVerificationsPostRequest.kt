/*
 * The body that asks for an email verification, naming its type; the one field defaults to null,
 * so it may be left unset.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.EmailVerificationType
import kotlinx.serialization.Serializable

@Serializable
public data class EmailVerificationsPostRequest @JvmOverloads constructor(
    public val verificationType: EmailVerificationType? = null,
)
