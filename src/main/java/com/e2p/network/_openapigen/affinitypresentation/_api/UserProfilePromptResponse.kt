/*
 * Carries one profile prompt, the user's response, its approval status, a tracking id and
 * suggestions, serialized with kotlinx.serialization.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.UsersFullProfileEssayApprovalStatus
import kotlinx.serialization.Serializable

@Serializable
public data class UserProfilePromptResponse @JvmOverloads constructor(
    public val promptResponse: String? = null,
    public val prompt: String? = null,
    public val promptId: Int,
    public val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
    public val contextTrackingId: String? = null,
    public val suggestions: List<String>? = null,
)
