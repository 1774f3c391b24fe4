/*
 * One answered profile prompt: promptId is required, while the answer, prompt text, approval
 * status and tracking id default to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.UsersFullProfileEssayApprovalStatus
import kotlinx.serialization.Serializable

/**
 * Unlike the photo and interest models, only promptId here lacks a default, so that key alone
 * decides whether decoding succeeds.
 */
@Serializable
public data class ProfileUserProfilePromptResponse @JvmOverloads constructor(
    public val promptResponse: String? = null,
    public val prompt: String? = null,
    public val promptId: Int,
    public val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
    public val contextTrackingId: String? = null,
)
