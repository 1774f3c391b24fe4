/*
 * Callback the tools-menu view holders call on a tap, passing the item, route and adapter
 * position.
 */
package io.wondrous.sns.toolsmenu.adapter

import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

interface OnMenuItemClickListener {
    fun onItemClicked(item: ToolsMenuItem, navigationRoute: NavigationRoute, position: Int)
}
