package io.wondrous.sns.feed2

/**
 * Hide the tools menu.
 */
object HideToolsMenu : ToolsMenuVisibility(visible = false)
