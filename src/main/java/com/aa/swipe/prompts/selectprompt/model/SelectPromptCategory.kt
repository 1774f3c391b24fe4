/*
 * A named group of Prompts. The JSON key "name" fills promptsCategoriesName, and a missing prompts
 * list defaults to empty.
 */
package com.aa.swipe.prompts.selectprompt.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectPromptCategory(
    @SerialName("name")
    var promptsCategoriesName: String,
    var prompts: List<Prompt> = listOf()
)
