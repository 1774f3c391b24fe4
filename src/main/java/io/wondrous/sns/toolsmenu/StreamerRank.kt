/*
 * Menu item wrapping a UserLevel, compared by that level.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.levels.UserLevel

data class StreamerRank(
    val userLevel: UserLevel
) : ToolsMenuItem()
