/*
 * Dagger subcomponent that injects the search-gender module fragment. Its module supplies the
 * fragment's parcelable arguments and a view model bound to that fragment. The fragment's Fragment
 * instance, which both providers take as input, must already be in the graph, for example bound by
 * the factory that creates this subcomponent.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [RoadblockSearchGenderComponent.Module::class])
interface RoadblockSearchGenderComponent {

    fun inject(fragmentSearch: RoadblockSearchGenderModuleFragment)

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun provideArgs(fragment: Fragment): RoadblockSearchGenderArgs {
            // requireArguments throws when the fragment was created without arguments, so the
            // fragment must be built through newInstance.
            return fragment.requireArguments().getParcelableDataExtra()
        }

        @ViewModel
        @Provides
        @JvmStatic
        fun provideViewModel(
            fragment: Fragment,
            provider: Provider<RoadblockSearchGenderViewModel>
        ): RoadblockSearchGenderViewModel {
            // The provider is keyed to the fragment, so repeated requests return the same stored
            // instance, and the factory uses the Provider only when none exists yet.
            return ViewModelProvider(
                fragment,
                SavedStateTypedViewModelFactory(provider, fragment)
            ).get(RoadblockSearchGenderViewModel::class.java)
        }
    }

}
