/*
 * Sealed root of gift-order failures, so a when over it can list its subclasses exhaustively.
 */
package io.wondrous.sns.data.exception.giftorders

import io.wondrous.sns.data.exception.SnsException

sealed class GiftOrderException : SnsException()
