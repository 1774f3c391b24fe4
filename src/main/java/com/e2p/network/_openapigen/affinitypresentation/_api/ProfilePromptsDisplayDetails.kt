/*
 * Serializable holder for an optional list of user profile prompt responses, defaulting to null
 * when the field is absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePromptsDisplayDetails (

    val text: List<UserProfilePromptResponse>? = null

)
