/*
 * Declares the Dagger subcomponent that injects the levels info fragment, plus the module it uses.
 * The module takes the hosting fragment and supplies two things: the fragment-scoped view model,
 * and a named flag that says whether the screen targets a streamer.
 */
package io.wondrous.sns.levels.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import javax.inject.Named

import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface LevelsInfo {

    @Subcomponent(modules = [LevelsInfoModule::class])
    interface Component {

        fun inject(fragment: LevelsInfoFragment)
    }

    @dagger.Module
    object LevelsInfoModule {

        @JvmStatic
        @Provides
        @ViewModel
        fun provideLevelsInfoViewModel(fragment: Fragment, factory: ViewModelFactory<LevelsInfoViewModel>): LevelsInfoViewModel {
            return ViewModelProvider(fragment, factory)[LevelsInfoViewModel::class.java]
        }

        @Named("levels-info-show-to-streamer")
        @JvmStatic
        @Provides
        fun provideShowToStreamer(fragment: Fragment): Boolean {
            // Reads the boolean that the fragment's newInstance stored, so newInstance must have
            // built the fragment for this to work.
            return fragment.requireArguments().getBoolean("levelsInfoShowToStreamer")
        }
    }
}
