/*
 * Tools-menu item wrapping the viewer's user level for display.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.levels.UserLevel

data class ViewerLevel(val userLevel: UserLevel) : ToolsMenuItem()
