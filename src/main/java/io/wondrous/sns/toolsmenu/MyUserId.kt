/*
 * Menu item holding a user id string, compared by that id.
 */
package io.wondrous.sns.toolsmenu

data class MyUserId(
    val id: String
) : ToolsMenuItem()
