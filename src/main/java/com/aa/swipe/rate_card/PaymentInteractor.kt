/*
 * Declares the three payment-screen actions an implementer handles: updating info, submitting,
 * closing.
 */
package com.aa.swipe.rate_card

interface PaymentInteractor {

    fun onUpdatePaymentInfo()
    fun onSubmitPayment()
    fun onClose()
}
