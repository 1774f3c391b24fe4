/*
 * Describes a PayPal tab backed by a web page. Its fragment is a PaymentWebViewFragment given the
 * PAYPAL type, and it reuses the native tab's label and icon.
 */
package io.wondrous.sns.payments.paypal

import androidx.fragment.app.Fragment
import com.aa.swipe.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.webviewimpl.PaymentWebViewFragment

internal class PayPalWebPaymentScreen : PaymentScreen {
    override fun createFragment(): Fragment = PaymentWebViewFragment.newInstance(type())

    override fun tabTextId(): Int = R.string.sns_paypal

    override fun tabIconId(): Int = R.drawable.sns_ic_recharge_paypal_tab

    override fun type(): PaymentType = PaymentType.PAYPAL

    /**
     * Returns -1, not a string resource id, unlike the native PayPal screen.
     */
    override fun continueTextId(): Int = -1
}
