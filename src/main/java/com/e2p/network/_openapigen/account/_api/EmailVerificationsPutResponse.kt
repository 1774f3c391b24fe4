/*
 * Carries the email verification status returned by a PUT; a missing status field decodes as null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.EmailVerificationStatus
import kotlinx.serialization.Serializable

@Serializable
public data class EmailVerificationsPutResponse(
    public val verificationStatus: EmailVerificationStatus? = null,
)
