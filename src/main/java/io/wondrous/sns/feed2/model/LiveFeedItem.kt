/*
 * Sealed base type, so a `when` over feed entries can be checked exhaustively.
 */
package io.wondrous.sns.feed2.model

sealed class LiveFeedItem
