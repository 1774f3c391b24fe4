/*
 * Builds a fixed, ordered set of three info panels and returns it as an immutable persistent list.
 */
package app.ai.suggestions

import com.aa.swipe.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The body is an expression, so the list and its models are rebuilt on every call. Panel order
 * follows the declaration, with illustrations numbered 1 to 3. Only the third panel carries a
 * link, so callers reading link must handle null for the first two.
 */
fun getAiSuggestionsInfoPanels(): ImmutableList<AiSuggestionsInfoPanelModel> =
    persistentListOf(
        AiSuggestionsInfoPanelModel(
            illustration = R.drawable.bg_ic_suggestions_flow_1,
            heading = R.string.ai_suggestions_seen_suggestions_panel_title,
            body = R.string.ai_suggestions_seen_suggestions_panel_body
        ),
        AiSuggestionsInfoPanelModel(
            illustration = R.drawable.bg_ic_suggestions_flow_2,
            heading = R.string.ai_suggestions_control_title,
            body = R.string.ai_suggestions_control_body
        ),
        AiSuggestionsInfoPanelModel(
            illustration = R.drawable.bg_ic_suggestions_flow_3,
            heading = R.string.ai_suggestions_generated_suggestions_panel_title,
            body = R.string.ai_suggestions_generated_suggestions_panel_body,
            link = AiSuggestionsInfoLinkModel(
                text = R.string.ai_suggestions_link_text,
                type = PanelType.SETTINGS
            )
        )
    )
