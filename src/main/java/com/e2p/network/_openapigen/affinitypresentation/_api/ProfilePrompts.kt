/*
 * Wraps an optional list of user profile prompt responses for kotlinx serialization, defaulting to
 * null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class ProfilePrompts @JvmOverloads constructor(
    public val text: List<ProfileUserProfilePromptResponse>? = null,
)
