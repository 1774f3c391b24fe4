/*
 * Describes the Google Play in-app purchase payment tab: its payment type, the fragment it
 * creates, and the resource IDs for the tab icon, tab label and continue button.
 */
package io.wondrous.sns.payments.iap

import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.nativeimpl.PaymentFragment
import com.aa.swipe.R

class IapPaymentScreen : PaymentScreen {

    override fun type(): PaymentType = PaymentType.IAP

    override fun createFragment(): PaymentFragment = IapPaymentFragment()

    override fun tabIconId(): Int = R.drawable.sns_ic_recharge_google_tab

    override fun tabTextId(): Int = R.string.sns_google_play

    override fun continueTextId(): Int = R.string.sns_recharge_continue
}
