/*
 * Base fragment for Google payment tabs that, on attach, injects a data source factory through the
 * Google subcomponent and has the view model load products from it.
 */
package io.wondrous.sns.payments.google

import android.content.Context
import io.wondrous.sns.payments.nativeimpl.PaymentFragment
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource
import javax.inject.Inject

abstract class GooglePaymentFragment : PaymentFragment() {

    @Inject lateinit var factory: PaymentsDataSource.CreditCardFactory

    override fun onAttach(context: Context) {
        paymentComponent
            .googleComponent()
            .inject(this)
        super.onAttach(context)
        viewModel.loadProducts(factory)
    }
}
