/*
 * Describes one info panel through drawable and string resource ids, plus an optional link that
 * defaults to null.
 */
package app.ai.suggestions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AiSuggestionsInfoPanelModel(
    @DrawableRes val illustration: Int,
    @StringRes val heading: Int,
    @StringRes val body: Int,
    val link: AiSuggestionsInfoLinkModel? = null
)
