/*
 * Declares a Dagger subcomponent that injects the credit card payment fragment. Its module fetches
 * the PaymentsViewModel from the injected Fragment's ViewModelProvider, so the fragment reuses any
 * instance already in its store. It binds PaymentType to CREDIT_CARD, which is the only difference
 * from the Google and PayPal modules.
 */
package io.wondrous.sns.payments.creditcard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import kotlin.jvm.JvmStatic;

import dagger.Provides;
import dagger.Subcomponent;

import com.selvetor.di.viewmodel.ViewModelFactory;

public interface SnsCreditCardPayment {

    @Subcomponent(
            modules = {
                    CreditCardPaymentModule.class
            }
    )
    interface Component {
        void inject(CreditCardPaymentFragment fragment);
    }

    @dagger.Module
    class CreditCardPaymentModule {

        @ViewModel
        @JvmStatic
        @Provides
        public static PaymentsViewModel providePaymentsViewModel(Fragment fragment, ViewModelFactory<PaymentsViewModel> vmf) {
            return new ViewModelProvider(fragment, vmf).get(PaymentsViewModel.class);
        }

        @Provides
        public static PaymentType providePaymentType() {
            return PaymentType.CREDIT_CARD;
        }
    }
}
