/*
 * Holds the prompt categories decoded from a serialized response; the list is empty when the field
 * is absent.
 */
package com.aa.swipe.prompts.selectprompt.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectPromptResponse(
    val categories: List<SelectPromptCategory> = emptyList()
)
