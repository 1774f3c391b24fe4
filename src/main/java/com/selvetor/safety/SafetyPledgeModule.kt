/*
 * Provides the @ViewModel-qualified SafetyPledgeViewModel from a ViewModelProvider scoped to the
 * activity. The instance survives configuration changes and is shared with the activity's
 * fragments.
 */
package com.selvetor.safety

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import com.selvetor.di.viewmodel.ViewModelFactory

@Module
object SafetyPledgeModule {

    @ViewModel
    @JvmStatic
    @Provides
    fun provideViewModel(activity: FragmentActivity, factory: ViewModelFactory<SafetyPledgeViewModel>): SafetyPledgeViewModel {
        return ViewModelProvider(
                activity,
                factory
        )
                .get(SafetyPledgeViewModel::class.java)
    }

}
