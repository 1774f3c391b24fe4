/*
 * Declares the Dagger subcomponent that injects the level-up info dialog and the module supplying
 * its view model. The module requests the instance from a ViewModelProvider scoped to the injected
 * Fragment, so that fragment keeps receiving one view model built by the factory.
 */
package io.wondrous.sns.levels.info.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface ViewerLevelUpInfo {

    @Subcomponent(
        modules = [
            ViewerLevelUpInfoModule::class
        ]
    )
    interface Component {
        fun inject(fragment: LevelsViewerLevelUpInfoDialog)
    }

    @Module
    object ViewerLevelUpInfoModule {

        @JvmStatic
        @Provides
        @ViewModel
        fun provideViewModel(fragment: Fragment, factory: ViewModelFactory<LevelsViewerLevelUpInfoViewModel>): LevelsViewerLevelUpInfoViewModel {
            return ViewModelProvider(fragment, factory)[LevelsViewerLevelUpInfoViewModel::class.java]
        }
    }
}
