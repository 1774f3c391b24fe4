/*
 * Serializable request to save a prompt answer. Three fields use the JSON names responseText,
 * displayOrder and userPromptToReplace, while promptId keeps its own name.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavePromptRequest(
    var promptId: Int?,
    @SerialName(value = "responseText")
    var promptResponseText: String?,
    @SerialName(value = "displayOrder")
    var promptDisplayOrder: Int?,
    @SerialName(value = "userPromptToReplace")
    var promptUserId: String?,
)
