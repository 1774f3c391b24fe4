package io.wondrous.sns.levels.progress

import io.wondrous.sns.data.model.levels.LevelGroup

/**
 * A level group as the progress screen shows it to one user: whether the user has reached it, the
 * badge to draw for it and, for the user's own group, the short name of the user's level.
 */
data class UserLevelGroup(
    val levelGroup: LevelGroup,
    val isUnlocked: Boolean,
    val imageUrlOverride: String?,
    val userLevelInGroup: String?
)
