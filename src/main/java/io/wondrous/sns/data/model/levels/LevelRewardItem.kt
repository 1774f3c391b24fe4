/*
 * One reward entry with a name, an optional image URL and a lock flag.
 */
package io.wondrous.sns.data.model.levels

data class LevelRewardItem(
    val name: String,
    val imageUrl: String?,
    val isLocked: Boolean
)
