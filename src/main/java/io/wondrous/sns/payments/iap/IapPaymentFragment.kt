/*
 * IAP product list screen that injects itself through the IAP subcomponent before the base attach
 * runs, then loads products with the injected factory.
 */
package io.wondrous.sns.payments.iap

import android.content.Context
import io.wondrous.sns.payments.nativeimpl.PaymentFragment
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource
import javax.inject.Inject

class IapPaymentFragment : PaymentFragment() {

    @Inject
    lateinit var factory: PaymentsDataSource.IapFactory

    override fun onAttach(context: Context) {
        paymentComponent.iapComponent().inject(this)
        super.onAttach(context)
        viewModel.loadProducts(factory)
    }
}
