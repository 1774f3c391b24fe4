/*
 * Close and OK button callbacks used by the receipt screen.
 */
package com.aa.swipe.rate_card

interface ReceiptInteractor {
    fun onClose()
    fun onOK()
}
