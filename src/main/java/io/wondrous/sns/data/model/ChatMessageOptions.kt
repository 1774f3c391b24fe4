/*
 * Display options for a chat message: the sender's rank, level, group, highlight style and whether
 * boss VIP animations are allowed.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.levels.Level

data class ChatMessageOptions(
    val botwRank: BotwRank = BotwRank.NONE,
    var viewerLevel: Level? = null,
    val sourceGroupName: String? = null,
    var chatHighlightType: ChatHighlightType = ChatHighlightType.NONE,
    val bossVipAnimationsEnabled: Boolean = false
) {
    /**
     * True only when animations are enabled and the tier is TIER_4; for example, TIER_3 with
     * animations enabled still gives false.
     */
    fun hasBossVipAnimation(tier: SnsBadgeTier): Boolean {
        return bossVipAnimationsEnabled && tier == SnsBadgeTier.TIER_4
    }
}
