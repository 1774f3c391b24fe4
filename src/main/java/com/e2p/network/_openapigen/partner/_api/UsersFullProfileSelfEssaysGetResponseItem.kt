/*
 * Holds one essay entry from a full-profile essays response and is decoded through
 * kotlinx.serialization.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.AttributeType
import com.e2p.network._openapigen.partner._enum.UsersFullProfileEssayApprovalStatus
import kotlinx.serialization.Serializable

/**
 * Only userId is required when decoding; every other field may be absent and then becomes null.
 */
@Serializable
data class UsersFullProfileSelfEssaysGetResponseItem @JvmOverloads constructor (

    val userId: String,
    val id: String? = null,
    val attributeType: AttributeType? = null,
    val text: String? = null,
    val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
    val contextTrackingId: String? = null

)
