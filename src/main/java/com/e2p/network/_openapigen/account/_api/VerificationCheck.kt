/*
 * Serializable pair of a VerificationKind and a VerificationRequirement under the serial names
 * type and status; both default to null, so either key may be missing when decoding.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.VerificationKind
import com.e2p.network._openapigen.account._enum.VerificationRequirement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

public data class VerificationCheck @JvmOverloads constructor(

    @SerialName(value = "type")
    public val type: VerificationKind? = null,

    @SerialName(value = "status")
    public val status: VerificationRequirement? = null

)
