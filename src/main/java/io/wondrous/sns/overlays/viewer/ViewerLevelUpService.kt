/*
 * Declares the Dagger subcomponent that injects ViewerLevelUpServiceFragment and the module that
 * supplies its view model.
 */
package io.wondrous.sns.overlays.viewer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface ViewerLevelUpService {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: ViewerLevelUpServiceFragment)
    }

    @dagger.Module
    object Module {
        @ViewModel
        @JvmStatic
        @Provides
        fun provideViewModel(
            activity: FragmentActivity,
            factory: ViewModelFactory<ViewerLevelUpServiceViewModel>
        ): ViewerLevelUpServiceViewModel {
            // The view model is scoped to the activity, so every fragment injected for the same
            // activity gets the same instance while the activity's ViewModelStore lives.
            return ViewModelProvider(activity, factory).get(ViewerLevelUpServiceViewModel::class.java)
        }
    }
}
