/*
 * Sealed, so a when over the send-gift failures can be exhaustive.
 */
package io.wondrous.sns.gifts

sealed class SendGiftException : Throwable()
