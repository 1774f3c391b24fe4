/*
 * Sealed root of the tools-menu states; visible says whether the menu shows.
 */
package io.wondrous.sns.feed2

sealed class ToolsMenuVisibility(val visible: Boolean)
