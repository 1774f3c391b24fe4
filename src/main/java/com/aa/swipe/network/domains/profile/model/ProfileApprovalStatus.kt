/*
 * Maps integer codes to profile approval states, and ProfileApprovalStatusSerializer converts
 * through fromValue.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable(with = ProfileApprovalStatusSerializer::class)
enum class ProfileApprovalStatus(override val value: Int) : app.network.json.ApiEnum {
    NeverSubmitted(0),
    FirstTimeSubmissionPending(1),
    ModifiedPending(2),
    Approved(3),
    Rejected(4);

    companion object {
        val map = values().associateBy(ProfileApprovalStatus::value)

        /**
         * An unmapped code, for example 5, resolves to NeverSubmitted; map is public, so callers
         * can also look codes up directly.
         */
        fun fromValue(value: Int): ProfileApprovalStatus = map[value] ?: NeverSubmitted
    }
}
