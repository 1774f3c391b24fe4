/*
 * One attribute of the user's own profile.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import kotlinx.serialization.Serializable

/**
 * Only userId is required. Unlike the seek item, this one has no weight.
 */
@Serializable
data class UsersFullProfileSelfAttributesGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val id: String? = null,
    val attributeType: AttributeType? = null,
    val answerIds: List<Int>? = null,
)
