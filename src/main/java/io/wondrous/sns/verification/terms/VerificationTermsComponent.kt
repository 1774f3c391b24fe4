/*
 * Dagger subcomponent that injects the terms activity and fragment, with a nested module providing
 * their shared view model.
 */
package io.wondrous.sns.verification.terms

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(modules = [VerificationTermsComponent.TermsModule::class])
interface VerificationTermsComponent {

    fun inject(activity: VerificationTermsActivity)

    fun inject(fragment: VerificationTermsFragment)

    @Module
    object TermsModule {

        @Provides
        @ViewModel
        @JvmStatic
        fun provideTermsViewModel(activity: FragmentActivity, factory: ViewModelFactory<VerificationTermsViewModel>): VerificationTermsViewModel =
            ViewModelProvider(activity, factory).get(VerificationTermsViewModel::class.java)
    }
}
