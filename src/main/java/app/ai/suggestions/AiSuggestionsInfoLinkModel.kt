/*
 * Pairs a string resource for the link text with a PanelType value.
 */
package app.ai.suggestions

import androidx.annotation.StringRes

data class AiSuggestionsInfoLinkModel(
    @StringRes val text: Int,
    val type: PanelType
)
