/*
 * Native PayPal payment tab: it injects a PayPal-specific products factory and passes it to the
 * shared view model to load products.
 */
package io.wondrous.sns.payments.paypal

import android.content.Context
import io.wondrous.sns.payments.nativeimpl.PaymentFragment
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource
import javax.inject.Inject

class PayPalPaymentFragment : PaymentFragment() {

    @Inject
    lateinit var factory: PaymentsDataSource.PaypalFactory

    override fun onAttach(context: Context) {
        paymentComponent.payPalComponent().inject(this)
        super.onAttach(context)
        // Uses factory, so it must run after the inject call above; before that, the lateinit
        // field would throw.
        viewModel.loadProducts(factory)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PayPalPaymentFragment = PayPalPaymentFragment()
    }
}
