/*
 * Carries one badge entry: the level id shown as text and its image URL.
 */
package io.wondrous.sns.levels.info.viewer

data class ViewerLevelsGroupsInfo(
    val levelId: String,
    val levelBadgeUrl: String
)
