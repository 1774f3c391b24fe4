/*
 * Carries a serializable page of profile prompts together with their prompt categories.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * Only totalItems has no default, so decoding input that lacks it fails.
 */
@Serializable
public data class ProfilePromptResponse @JvmOverloads constructor(
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<ProfilePrompt>? = null,
    public val categories: List<PromptCategory>? = null,
)
