/*
 * Dagger wiring for the payment web view screen: the subcomponent injects PaymentWebViewFragment
 * from this module. The module reads the PaymentType from the fragment's arguments, which supplies
 * the view model's constructor parameter, and gets the view model scoped to that fragment.
 */
package io.wondrous.sns.payments.webviewimpl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.payments.PaymentType
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface SnsWebViewPayment {

    @Subcomponent(
        modules = [Module::class]
    )
    interface Component {
        fun inject(paymentFragment: PaymentWebViewFragment)
    }

    @dagger.Module
    class Module {

        @Provides
        fun providePaymentType(fragment: Fragment): PaymentType {
            // This throws if the fragment has no arguments, or if the "args:payment_type" entry is
            // missing and the null cannot be cast.
            return fragment.requireArguments()
                .getSerializable("args:payment_type") as PaymentType
        }

        @Provides
        @ViewModel
        fun providePaymentWebViewViewModel(
            fragment: Fragment,
            viewModelFactory: ViewModelFactory<PaymentWebViewViewModel>
        ): PaymentWebViewViewModel {
            // The fragment's ViewModelStore keeps the instance, so the factory is used only when
            // the store does not already hold one.
            return ViewModelProvider(fragment, viewModelFactory).get(
                PaymentWebViewViewModel::class.java
            )
        }
    }
}
