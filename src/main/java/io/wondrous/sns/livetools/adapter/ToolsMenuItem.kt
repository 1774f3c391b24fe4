/*
 * Pairs a platform menu item with a mutable flag that decides whether its row shows the new label.
 */
package io.wondrous.sns.livetools.adapter

import android.view.MenuItem

data class ToolsMenuItem(var menuItem: MenuItem, var isNew: Boolean = false)
