/*
 * Dagger subcomponent that injects the first-name fragment, reading its args back from the
 * fragment's arguments bundle and scoping its view model to that fragment.
 */
package io.wondrous.sns.profile.roadblock.module.firstname

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(modules = [RoadblockFirstNameComponent.Module::class])
interface RoadblockFirstNameComponent {

    fun inject(view: RoadblockFirstNameModuleFragment)

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideArgs(fragment: Fragment): RoadblockFirstNameArgs =
            fragment.requireArguments().getParcelableDataExtra()

        @Provides
        @JvmStatic
        @ViewModel
        fun provideViewModel(fragment: Fragment, provider2: ViewModelFactory<RoadblockFirstNameViewModel>): RoadblockFirstNameViewModel =
            ViewModelProvider(fragment, provider2).get(RoadblockFirstNameViewModel::class.java)
    }
}
