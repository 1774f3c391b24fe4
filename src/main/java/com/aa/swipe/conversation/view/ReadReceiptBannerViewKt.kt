/*
 * Writes recipientName into the view's recipientName state holder.
 */
package com.aa.swipe.conversation.view

fun ReadReceiptBannerView.setRecipientName(recipientName: String) {
    this.recipientName.value = recipientName
}
