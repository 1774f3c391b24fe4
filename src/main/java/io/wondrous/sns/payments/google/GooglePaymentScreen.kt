/*
 * Describes the Google Play tab with its type, label, continue text and icon, and builds a
 * selector fragment as its content rather than a payment fragment.
 */
package io.wondrous.sns.payments.google

import androidx.fragment.app.Fragment
import com.aa.swipe.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen

class GooglePaymentScreen : PaymentScreen {

    override fun type(): PaymentType {
        return PaymentType.GOOGLE
    }

    override fun tabTextId(): Int {
        return R.string.sns_google_play
    }

    override fun continueTextId(): Int {
        return R.string.sns_recharge_continue
    }

    override fun tabIconId(): Int {
        return R.drawable.sns_ic_recharge_google_tab
    }

    override fun createFragment(): Fragment {
        return GooglePaymentSelectorFragment()
    }
}
