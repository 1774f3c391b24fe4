/*
 * Turns config string lists into ordered tools-menu item lists, alongside an on/off switch for the
 * sortable menu. Both list getters resolve their experiment and pass each name through
 * parseItemType, so the config decides both which items appear and in what order. The experiments
 * here are per-instance fields, and every getter re-reads the container.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ToolsMenuConfig
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.Collections

@SuppressLint("RestrictedApi")
class TmgToolsMenuConfig(private val config: ConfigContainer) : ToolsMenuConfig {
    private val menuEnabled =
        BooleanExperiment.create("live.sortableToolsMenu.enabled", BooleanVariant.OFF)
    private val toolsMenuSort =
        StringListExperiment.ofList("live.sortableToolsMenu.toolsMenuSort", Collections.emptyList())
    private val overflowMenu =
        StringListExperiment.ofList("live.sortableToolsMenu.overflowMenu", Collections.emptyList())

    override val enabled: Boolean
        get() {
        return menuEnabled.isEnabled(config)
    }

    override val items: List<ToolsMenuItemType>
        get() {
        // mapNotNull keeps the config order and drops names that parseItemType does not know. For
        // example, ["vip", "unknown", "bouncers"] gives [VIP_STATUS, BOUNCERS]. Duplicates are
        // kept.
        return toolsMenuSort.resolveValue(config).mapNotNull(::parseItemType)
    }

    override val overflowItems: List<ToolsMenuItemType>
        get() {
        // Uses the same parsing as items, applied to the overflow list. An empty resolved list
        // gives an empty result.
        return overflowMenu.resolveValue(config).mapNotNull(::parseItemType)
    }

    /**
     * Matching is exact and case-sensitive. Some keys differ from their enum names, such as "vip"
     * to VIP_STATUS and "editMyDetails" to MY_DETAILS. Any name without a branch here maps to null
     * and is skipped.
     */
    fun parseItemType(configName: String): ToolsMenuItemType? {
        return when (configName) {
            "bouncers" -> ToolsMenuItemType.BOUNCERS
            "socialMedia" -> ToolsMenuItemType.SOCIAL_MEDIA
            "favorites" -> ToolsMenuItemType.FAVORITES
            "streamerHistory" -> ToolsMenuItemType.STREAMER_HISTORY
            "streamerRank" -> ToolsMenuItemType.STREAMER_RANK
            "topGifters" -> ToolsMenuItemType.TOP_GIFTERS
            "myUserId" -> ToolsMenuItemType.MY_USER_ID
            "termsOfService" -> ToolsMenuItemType.TERMS_OF_SERVICE
            "vip" -> ToolsMenuItemType.VIP_STATUS
            "items" -> ToolsMenuItemType.ITEMS
            "sendFeedback" -> ToolsMenuItemType.SEND_FEEDBACK
            "partnerPolicy" -> ToolsMenuItemType.PARTNER_POLICY
            "overflow" -> ToolsMenuItemType.OVERFLOW
            "challenges" -> ToolsMenuItemType.CHALLENGES
            "blockList" -> ToolsMenuItemType.BLOCK_LIST
            "viewerLevel" -> ToolsMenuItemType.VIEWER_LEVEL
            "scheduleShow" -> ToolsMenuItemType.SCHEDULE_SHOW
            "editMyDetails" -> ToolsMenuItemType.MY_DETAILS
            "streamerStats" -> ToolsMenuItemType.STREAMER_STATS
            else -> null
        }
    }
}
