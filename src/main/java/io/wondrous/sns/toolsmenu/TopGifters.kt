/*
 * Tools-menu item holding the three top gifters, plus a first name and user ID.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.TopGifter

data class TopGifters(
    val first: TopGifter,
    val second: TopGifter,
    val third: TopGifter,
    val firstName: String?,
    val tmgUserId: String
) : ToolsMenuItem()
