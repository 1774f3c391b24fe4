/*
 * Callback that a row's view holder calls with its bound entry when the row is tapped.
 */
package io.wondrous.sns.livetools.adapter

interface OnMenuItemClickListener {

    fun onItemClicked(item: ToolsMenuItem)
}
