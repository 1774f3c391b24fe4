/*
 * One email verification entry, holding its status and its requirement; each defaults to null, so
 * a missing key decodes to null and Java callers can use the shorter constructors from
 * JvmOverloads.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.EmailVerificationRequirement
import com.e2p.network._openapigen.account._enum.EmailVerificationStatus
import kotlinx.serialization.Serializable

@Serializable
public data class EmailVerificationsGetResponseItem @JvmOverloads constructor(
    public val verificationStatus: EmailVerificationStatus? = null,
    public val verificationRequirement: EmailVerificationRequirement? = null,
)
