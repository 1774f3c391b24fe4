/*
 * Dagger wiring for the IAP payment flow: a subcomponent that injects IapPaymentFragment, and a
 * module that supplies the IAP payment type and a PaymentsViewModel bound to the injected
 * Fragment.
 */
package io.wondrous.sns.payments.iap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface SnsIapPayment {

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: IapPaymentFragment)
    }

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun providePaymentType(): PaymentType = PaymentType.IAP

        @JvmStatic
        @Provides
        @ViewModel
        fun providePaymentsViewModel(
            fragment: Fragment, factory: ViewModelFactory<PaymentsViewModel>
        ): PaymentsViewModel {
            // ViewModelProvider hands back the fragment's existing instance when one exists, so
            // the view model outlives configuration changes.
            return ViewModelProvider(fragment, factory).get(PaymentsViewModel::class.java)
        }
    }
}
