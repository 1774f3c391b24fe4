/*
 * Dagger subcomponent that injects the roadblock fragment with its arguments and a view model tied
 * to that fragment. Both providers need a Fragment already bound in the graph. The view model is
 * fetched through ViewModelProvider, so a second injection for the same living fragment gets the
 * instance already held in its ViewModelStore.
 */
package io.wondrous.sns.profile.roadblock.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockFragment
import javax.inject.Provider
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(
    modules = [
        RoadblockMainComponent.Module::class
    ]
)
interface RoadblockMainComponent {

    fun inject(fragment: SnsProfileRoadblockFragment)

    @dagger.Module
    object Module {

        @Provides
        @JvmStatic
        fun provideArgs(
            fragment: Fragment
        ): ProfileRoadblockArgs {
            // requireArguments throws IllegalStateException when the fragment was created without
            // an arguments bundle.
            return fragment.requireArguments().getParcelableDataExtra()
        }

        @Provides
        @ViewModel
        @JvmStatic
        fun provideViewModel(
            fragment: Fragment,
            provider: Provider<RoadblockMainViewModel>
        ): RoadblockMainViewModel =
            ViewModelProvider(fragment, SavedStateTypedViewModelFactory(provider, fragment))
                .get(RoadblockMainViewModel::class.java)
    }
}
