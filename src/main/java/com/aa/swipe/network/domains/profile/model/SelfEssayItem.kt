/*
 * Serializable self-essay entry linking a user's text and attribute type to a nullable approval
 * status.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
class SelfEssayItem(
    var userId: String,
    var id: String,
    var attributeType: Int,
    var text: String,
    var approvalStatus: ApprovalStatus?,
) {
    companion object
}
