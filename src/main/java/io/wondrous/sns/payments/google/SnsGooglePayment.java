/*
 * Declares a Dagger subcomponent that injects both the Google payment selector fragment and the
 * Google payment fragment through one module. That module fetches the PaymentsViewModel from
 * whichever Fragment is bound, reusing any instance already held for it. It binds PaymentType to
 * GOOGLE, so both injected fragments see the same payment type.
 */
package io.wondrous.sns.payments.google;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import kotlin.jvm.JvmStatic;

import dagger.Provides;
import dagger.Subcomponent;

import com.selvetor.di.viewmodel.ViewModelFactory;

public interface SnsGooglePayment {

    @Subcomponent(
            modules = {
                    GooglePaymentModule.class
            }
    )
    interface Component {
        void inject(GooglePaymentSelectorFragment googlePaymentSelectorFragment);
        void inject(GooglePaymentFragment googlePaymentFragment);
    }

    @dagger.Module
    class GooglePaymentModule {

        @ViewModel
        @JvmStatic
        @Provides
        public static PaymentsViewModel providePaymentsViewModel(Fragment fragment, ViewModelFactory<PaymentsViewModel> vmf) {
            return new ViewModelProvider(fragment, vmf).get(PaymentsViewModel.class);
        }

        @Provides
        public static PaymentType providePaymentType() {
            return PaymentType.GOOGLE;
        }
    }
}
