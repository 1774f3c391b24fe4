/*
 * Declares the Dagger subcomponent that injects the claim code fragment and its success dialog,
 * plus the module that supplies their dependencies. Every binding comes from the Fragment in the
 * graph: its arguments give the award list and the already-redeemed flag, and the fragment itself
 * scopes the navigation controller and the view model. The arguments must be set on the fragment
 * before injection runs.
 */
package io.wondrous.sns.claimcode.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.claimcode.ClaimCodeFragment
import io.wondrous.sns.claimcode.ClaimCodeSuccessDialog
import io.wondrous.sns.claimcode.ClaimCodeViewModel
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface ClaimCode {

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: ClaimCodeFragment)
        fun inject(fragment: ClaimCodeSuccessDialog)
    }

    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        fun provideNavigationController(
            fragment: Fragment,
            factory: NavigationController.Factory
        ): NavigationController = factory.create(fragment)

        @JvmStatic
        @Provides
        @Named("claim-code-awards")
        fun provideAwards(fragment: Fragment): List<ClaimCodeAward> =
            fragment.requireArguments().getParcelableArrayList<ClaimCodeAward>("arg_reward")!!

        @JvmStatic
        @Provides
        @Named("claim-code-already-redeemed")
        fun provideAlreadyRedeemed(fragment: Fragment) = fragment.requireArguments().getBoolean("arg_already_redeemed")

        @ViewModel
        @JvmStatic
        @Provides
        fun claimCodeViewModel(fragment: Fragment, factory: ViewModelFactory<ClaimCodeViewModel>): ClaimCodeViewModel =
            ViewModelProvider(fragment, factory).get(ClaimCodeViewModel::class.java)
    }
}
