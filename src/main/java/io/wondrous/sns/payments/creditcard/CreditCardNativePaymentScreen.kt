/*
 * Describes the native credit card tab for the payment screen host: its payment type, tab label,
 * continue label and icon resources, and a factory that builds the in-app credit card payment
 * fragment.
 */
package io.wondrous.sns.payments.creditcard

import com.aa.swipe.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.nativeimpl.PaymentFragment

class CreditCardNativePaymentScreen : PaymentScreen {

    override fun type(): PaymentType {
        return PaymentType.CREDIT_CARD
    }

    override fun tabTextId(): Int {
        return R.string.sns_credit_card
    }

    override fun continueTextId(): Int {
        return R.string.sns_recharge_continue
    }

    override fun tabIconId(): Int {
        return R.drawable.sns_ic_recharge_credit_tab
    }

    override fun createFragment(): PaymentFragment {
        return CreditCardPaymentFragment.create()
    }
}
