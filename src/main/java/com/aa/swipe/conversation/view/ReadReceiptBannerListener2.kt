package com.aa.swipe.conversation.view

/**
 * Implementers must handle both the dismiss and the action callbacks.
 */
interface ReadReceiptBannerListener2 {
    /** Called when the read receipt banner is dismissed. */
    fun onDismiss()

    /** Called when the read receipt banner's action is triggered. */
    fun onAction()
}
