/*
 * Holds one essay entry from a user's own full profile as a serializable value, where only userId
 * is required and every other field defaults to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.presentation._enum.UsersFullProfileEssayApprovalStatus

import kotlinx.serialization.Serializable

@Serializable
data class UsersFullProfileSelfEssaysGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val id: String? = null,
    val attributeType: AttributeType? = null,
    val text: String? = null,
    val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
    val contextTrackingId: String? = null
)
