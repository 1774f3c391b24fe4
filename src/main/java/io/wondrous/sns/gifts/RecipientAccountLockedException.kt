/*
 * Send-gift failure carrying the recipient's name, which may be null.
 */
package io.wondrous.sns.gifts

data class RecipientAccountLockedException(val name: String?) : SendGiftException()
