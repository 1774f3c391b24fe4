/*
 * Dagger subcomponent that injects VipProgressPanelFragment, binding the view type to RECHARGE and
 * obtaining its VipProgressViewModel through a ViewModelProvider.
 */
package io.wondrous.sns.vipprogress.panel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.vipprogress.ViewType
import io.wondrous.sns.vipprogress.VipProgressViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(modules = [
    VipProgressPanelComponent.ProgressModule::class
])
interface VipProgressPanelComponent {

    fun inject(fragment: VipProgressPanelFragment)

    @Module
    class ProgressModule {

        @Provides
        fun provideViewType(): ViewType {
            return ViewType.RECHARGE
        }

        @Provides
        @ViewModel
        fun provideViewModel(
                fragment: Fragment,
                factory: ViewModelFactory<VipProgressViewModel>
        ): VipProgressViewModel {
            // Scoped to the given fragment, so repeated injections for the same fragment get the
            // same instance; the factory is only used when none exists yet.
            return ViewModelProvider(fragment, factory).get(VipProgressViewModel::class.java)
        }
    }
}
