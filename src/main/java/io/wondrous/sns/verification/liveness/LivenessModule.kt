/*
 * Provides LivenessFlowViewModel to the liveness subcomponent, built by the injected factory.
 */
package io.wondrous.sns.verification.liveness

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import com.selvetor.di.viewmodel.ViewModelFactory

@Module
internal object LivenessModule {

    @Provides
    @ViewModel
    @JvmStatic
    internal fun provideLivenessFlowViewModel(activity: FragmentActivity, factory: ViewModelFactory<LivenessFlowViewModel>): LivenessFlowViewModel =
        ViewModelProvider(activity, factory).get(LivenessFlowViewModel::class.java)
}
