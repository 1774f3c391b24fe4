/*
 * Dagger subcomponent that injects the about-me fragment, supplying its arguments read back from
 * the fragment's bundle and a view model scoped to that fragment.
 */
package io.wondrous.sns.profile.roadblock.module.aboutme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(
        modules = [
            RoadblockAboutMeComponent.Module::class
        ]
)
interface RoadblockAboutMeComponent {

    fun inject(fragment: RoadblockAboutMeModuleFragment)

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideArgs(fragment: Fragment): RoadblockAboutMeArgs {
            // Throws if the fragment has no arguments bundle; it expects the args that newInstance
            // stored with toParcelableDataArgs.
            return fragment.requireArguments().getParcelableDataExtra()
        }

        @Provides
        @JvmStatic
        @ViewModel
        fun provideViewModel(
                fragment: Fragment,
                factory: ViewModelFactory<RoadblockAboutMeViewModel>
        ): RoadblockAboutMeViewModel {
            // Scoping to the fragment keeps one view model instance per fragment across
            // configuration changes.
            return ViewModelProvider(fragment, factory).get(RoadblockAboutMeViewModel::class.java)
        }
    }
}
