/*
 * Declares a Dagger subcomponent that injects the PayPal payment fragment. Its module fetches the
 * PaymentsViewModel from the bound Fragment's ViewModelProvider, reusing any instance already held
 * for it. It binds PaymentType to PAYPAL, which is the only difference from the credit card and
 * Google modules.
 */
package io.wondrous.sns.payments.paypal;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import kotlin.jvm.JvmStatic;

import dagger.Provides;
import dagger.Subcomponent;

import com.selvetor.di.viewmodel.ViewModelFactory;

public interface SnsPayPalPayment {

    @Subcomponent(
            modules = {
                    PayPalPaymentModule.class
            }
    )
    interface Component {
        void inject(PayPalPaymentFragment googlePaymentSelectorFragment);
    }

    @dagger.Module
    class PayPalPaymentModule {

        @ViewModel
        @JvmStatic
        @Provides
        public static PaymentsViewModel providePaymentsViewModel(Fragment fragment, ViewModelFactory<PaymentsViewModel> vmf) {
            return new ViewModelProvider(fragment, vmf).get(PaymentsViewModel.class);
        }

        @Provides
        public static PaymentType providePaymentType() {
            return PaymentType.PAYPAL;
        }
    }
}
