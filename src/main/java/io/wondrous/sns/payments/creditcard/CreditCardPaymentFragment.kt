/*
 * Credit card payment fragment that, on attach, injects its data source factory through the credit
 * card subcomponent and then has the shared view model load products from that factory.
 */
package io.wondrous.sns.payments.creditcard

import android.content.Context
import io.wondrous.sns.payments.nativeimpl.PaymentFragment
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource
import javax.inject.Inject

class CreditCardPaymentFragment : PaymentFragment() {

    @Inject lateinit var factory: PaymentsDataSource.CreditCardFactory

    override fun onAttach(context: Context) {
        paymentComponent
            .creditCardComponent()
            .inject(this)
        super.onAttach(context)
        // Runs after the inject call so factory is initialized before loadProducts reads it.
        viewModel.loadProducts(factory)
    }

    companion object {
        @JvmStatic
        fun create(): CreditCardPaymentFragment {
            return CreditCardPaymentFragment()
        }
    }
}
