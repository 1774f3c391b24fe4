/*
 * Sealed root of the tools menu item types, so when checks over its direct subclasses can be
 * exhaustive.
 */
package io.wondrous.sns.toolsmenu

sealed class ToolsMenuItem
