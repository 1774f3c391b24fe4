/*
 * Menu item holding fan and diamond counts, the diamond count being a Long.
 */
package io.wondrous.sns.toolsmenu

data class StreamerStats(
    val fansCount: Int,
    val diamondsCount: Long
) : ToolsMenuItem()
