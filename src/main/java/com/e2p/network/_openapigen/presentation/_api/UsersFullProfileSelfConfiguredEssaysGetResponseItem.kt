package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.UsersFullProfileEssayApprovalStatus

import kotlinx.serialization.Serializable

/**
 * A configured (trending) essay of the full profile. Unlike the plain self essays it carries its
 * essay config id, and its attributeType is the plain number. Decoding fails without userId,
 * attributeType or selfEssayConfigsId; any other missing field becomes null.
 */
@Serializable
data class UsersFullProfileSelfConfiguredEssaysGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val id: String? = null,
    val attributeType: Int,
    val text: String? = null,
    val selfEssayConfigsId: Int,
    val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
)
