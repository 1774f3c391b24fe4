/*
 * Holds one level's group, points threshold, image URLs and reward lists, and orders levels by
 * that threshold.
 */
package io.wondrous.sns.data.model.levels

data class Level(
    val id: String,
    val name: String,
    val shortName: String,
    val milestoneText: String,
    val group: LevelGroup,
    val pointsRequired: Long,
    val imageUrl: String? = null,
    val levelUpAnimationUrl: String? = null,
    val badgeJsonUrl: String? = null,
    val rewardsLocked: List<LevelRewardItem> = emptyList(),
    val rewardsUnlocked: List<LevelRewardItem> = emptyList()
) : Comparable<Level> {

    val hidden: Boolean = group.isHidden
    val displayInChat: Boolean = group.displayInChat

    /**
     * Ordering uses pointsRequired alone, so equal thresholds compare as 0 whatever the other
     * fields hold.
     */
    override fun compareTo(other: Level): Int = pointsRequired.compareTo(other.pointsRequired)

    /**
     * The URL comes back unchanged if {SIZE_CLASS} is absent, and the result is null when imageUrl
     * is null.
     */
    fun getImageUrlForSize(size: String): String? = imageUrl?.replace("{SIZE_CLASS}", size)

    val largeImageUrl: String?
        get() = getImageUrlForSize("large")
    val mediumImageUrl: String?
        get() = getImageUrlForSize("medium")
    val smallImageUrl: String?
        get() = getImageUrlForSize("small")

    /**
     * Reaching the threshold exactly unlocks: 500 points against pointsRequired 500 returns
     * rewardsUnlocked.
     */
    fun getRewardsForPoints(userPoints: Long): List<LevelRewardItem> =
        if (userPoints >= pointsRequired) rewardsUnlocked else rewardsLocked
}
