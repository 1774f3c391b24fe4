/*
 * Describes the native PayPal tab. It creates a PayPalPaymentFragment and supplies the tab's
 * label, icon, payment type and continue-button text resources.
 */
package io.wondrous.sns.payments.paypal

import com.aa.swipe.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.nativeimpl.PaymentFragment

internal class PayPalPaymentScreen : PaymentScreen {
    override fun createFragment(): PaymentFragment = PayPalPaymentFragment.newInstance()

    override fun tabTextId(): Int = R.string.sns_paypal

    override fun tabIconId(): Int = R.drawable.sns_ic_recharge_paypal_tab

    override fun type(): PaymentType = PaymentType.PAYPAL

    override fun continueTextId(): Int = R.string.sns_recharge_continue
}
