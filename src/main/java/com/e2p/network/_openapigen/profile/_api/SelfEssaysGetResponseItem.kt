/*
 * Serializable record for one self-essay entry, where userId is the only field that must be given.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.ApprovalStatus
import com.e2p.network._openapigen.profile._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
public data class SelfEssaysGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val id: String? = null,
    val attributeType: AttributeType? = null,
    val text: String? = null,
    val approvalStatus: ApprovalStatus? = null
)
