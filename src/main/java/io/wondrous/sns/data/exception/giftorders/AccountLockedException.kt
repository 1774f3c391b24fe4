/*
 * Gift-order failure for a locked account; giftRecipientLocked defaults to false and stays
 * mutable.
 */
package io.wondrous.sns.data.exception.giftorders

class AccountLockedException(var giftRecipientLocked: Boolean = false) : GiftOrderException()
