/*
 * Dagger subcomponent that injects the four gender roadblock fragments. Its module builds a
 * RoadblockGenderViewModel scoped to the injected Fragment and reads RoadblockGenderArgs from that
 * fragment's arguments.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Provider
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [RoadblockGenderComponent.Module::class])
internal interface RoadblockGenderComponent {

    fun inject(fragment: RoadblockGenderModuleFragment)
    fun inject(fragment: GenderSelectionFragment)
    fun inject(fragment: RoadblockGenderPageSimpleFragment)
    fun inject(fragment: RoadblockGenderPageOtherFragment)

    @dagger.Module
    object Module {

        // ViewModelProvider returns the fragment's existing ViewModel if there is one; otherwise
        // the factory creates one from provider, using the fragment's saved state.
        @ViewModel
        @Provides
        @JvmStatic
        fun provideViewModel(
            fragment: Fragment,
            provider: Provider<RoadblockGenderViewModel>
        ): RoadblockGenderViewModel = ViewModelProvider(fragment,
            SavedStateTypedViewModelFactory(provider, fragment)
        ).get(RoadblockGenderViewModel::class.java)

        @Provides
        @JvmStatic
        fun provideArgs(fragment: Fragment): RoadblockGenderArgs {
            // requireArguments throws when the fragment has no arguments bundle.
            return fragment.requireArguments().getParcelableDataExtra()
        }

    }

}
