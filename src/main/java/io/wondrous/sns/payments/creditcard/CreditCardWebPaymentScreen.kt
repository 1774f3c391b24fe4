/*
 * Describes the web-based credit card tab, with the same type, label and icon as the native one,
 * whose content is a web view fragment built for the credit card type.
 */
package io.wondrous.sns.payments.creditcard

import com.aa.swipe.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.webviewimpl.PaymentWebViewFragment

class CreditCardWebPaymentScreen : PaymentScreen {

    override fun type(): PaymentType {
        return PaymentType.CREDIT_CARD
    }

    override fun tabTextId(): Int {
        return R.string.sns_credit_card
    }

    override fun continueTextId(): Int {
        // Not a resource id, so this screen supplies no continue label.
        return -1
    }

    override fun tabIconId(): Int {
        return R.drawable.sns_ic_recharge_credit_tab
    }

    override fun createFragment(): PaymentWebViewFragment {
        return PaymentWebViewFragment.newInstance(type())
    }
}
