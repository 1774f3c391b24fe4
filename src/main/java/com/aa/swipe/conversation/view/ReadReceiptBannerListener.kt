/*
 * Callbacks a read receipt banner reports when tapped or dismissed.
 */
package com.aa.swipe.conversation.view

interface ReadReceiptBannerListener {
    fun onTap()
    fun onDismiss()
}
