/*
 * Describes the tools menu switch and its main and overflow entries.
 */
package io.wondrous.sns.data.config

interface ToolsMenuConfig {
    val enabled: Boolean
    val items: List<ToolsMenuItemType>
    val overflowItems: List<ToolsMenuItemType>
}
