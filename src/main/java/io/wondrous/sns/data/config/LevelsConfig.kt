/*
 * Declares only abstract properties with no defaults, so each implementation supplies every level
 * switch as its own separate Boolean.
 */
package io.wondrous.sns.data.config

import android.annotation.SuppressLint
import io.wondrous.sns.data.model.levels.LevelGiftPillCategory

/**
 * The viewer and streamer levels' settings: where level badges and progress are shown.
 */
interface LevelsConfig {
    /**
     * Nullable, so callers must handle a missing asset base URL.
     */
    val assetBaseUrl: String?

    val enabledForStreamer: Boolean

    val enabledForViewer: Boolean

    val enabledForViewerChat: Boolean

    val enabledGiftLevelBadgeForViewer: Boolean

    val enabledLevelProgressViewInGiftMenu: Boolean

    val enabledOverflowMenuButton: Boolean

    val enabledOverflowStreamerMenuButton: Boolean

    val enabledViewerGrantedXp: Boolean

    val giftPillGradientCategory: List<String>

    /**
     * Nullable; callers need a fallback when no background image URL is set.
     */
    val grantedXpBgUrl: String?

    val streamerBroadcastEndEnabled: Boolean

    val streamerProfileBadgeEnabled: Boolean

    val viewerProfileBadgeEnabled: Boolean

    val viewerProfileBadgeForStreamerEnabled: Boolean
}
