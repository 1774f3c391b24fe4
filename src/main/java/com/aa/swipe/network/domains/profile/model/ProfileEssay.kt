/*
 * Holds one profile essay as a serializable record; absent fields decode to null or 0.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

/**
 * Default-valued fields are omitted when encoding unless encodeDefaults is enabled.
 */
@Serializable
data class ProfileEssay(
    val userId: String? = null,
    val id: String? = null,
    val attributeType: Int = 0,
    val text: String? = null,
    val selfEssayConfigsId: Int = 0,
    val approvalStatus: Int = 0
) {
    companion object
}
