/*
 * Inputs for sending a guest gift; only the first name and custom text are optional.
 */
package io.wondrous.sns.gifts

import io.wondrous.sns.data.model.Product

data class SendGuestGiftParams(
    val broadcastId: String,
    val guestId: String,
    val guestSocialNetwork: String,
    val product: Product,
    val guestFirstName: String?,
    val customizableText: String?
)
