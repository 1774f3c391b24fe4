/*
 * A tools-menu state that is visible and carries no items, shared as one instance.
 */
package io.wondrous.sns.feed2

object StreamerTools : ToolsMenuVisibility(true)
