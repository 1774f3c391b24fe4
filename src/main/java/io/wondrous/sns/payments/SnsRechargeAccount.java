/*
 * Declares a Dagger subcomponent that injects the recharge account fragment and the recharge
 * fragment, plus the module that supplies their dependencies. Both view models come from a
 * ViewModelProvider tied to the injected Fragment, so repeated provisions for the same fragment
 * return the instance already held in that fragment's store rather than a new one. The payment
 * screen factory is a new DefaultPaymentScreenFactory on each provision. A Fragment binding must
 * be available from the enclosing graph for the view model methods to resolve.
 */
package io.wondrous.sns.payments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.economy.EconomyViewModel;
import io.wondrous.sns.economy.RechargeFragment;

import dagger.Provides;
import dagger.Subcomponent;

import com.selvetor.di.viewmodel.ViewModelFactory;

public interface SnsRechargeAccount {

    @Subcomponent(
            modules = {
                    RechargeAccountModule.class,
            }
    )
    interface Component {
        void inject(RechargeAccountFragment rechargeAccountFragment);
        void inject(RechargeFragment rechargeFragment);
    }

    @dagger.Module
    abstract class RechargeAccountModule {
        @ViewModel
        @Provides
        public static RechargeAccountViewModel provideRechargeAccountViewModel(Fragment fragment, ViewModelFactory<RechargeAccountViewModel> vmf) {
            return new ViewModelProvider(fragment, vmf).get(RechargeAccountViewModel.class);
        }

        @ViewModel
        @Provides
        public static EconomyViewModel provideEconomyViewModel(Fragment fragment, ViewModelFactory<EconomyViewModel> vmf) {
            return new ViewModelProvider(fragment, vmf).get(EconomyViewModel.class);
        }

        @Provides
        public static PaymentScreen.Factory providePaymentScreenFactory() {
            return new DefaultPaymentScreenFactory();
        }
    }
}
