/*
 * Gson response that maps the JSON array items to a list of TmgChatSuggestion exposed as
 * suggestions.
 */
package io.wondrous.sns.api.tmg.sharedchat.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.suggestions.TmgChatSuggestion

data class TmgChatSuggestionResponse(
    @SerializedName("items")
    val suggestions: List<TmgChatSuggestion>,
)
