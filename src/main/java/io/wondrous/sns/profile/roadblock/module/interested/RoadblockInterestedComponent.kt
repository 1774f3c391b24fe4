/*
 * Dagger subcomponent that injects RoadblockInterestedModuleFragment, supplying its arguments and
 * view model from the bound Fragment.
 */
package io.wondrous.sns.profile.roadblock.module.interested

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [RoadblockInterestedComponent.Module::class])
interface RoadblockInterestedComponent {

    fun inject(fragment: RoadblockInterestedModuleFragment)

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideArgs(fragment: Fragment): RoadblockInterestedArgs {
            // Reads the parcelled args from the fragment's arguments; requireArguments throws if
            // none were set.
            return fragment.requireArguments().getParcelableDataExtra()
        }

        @Provides
        @ViewModel
        @JvmStatic
        fun provideViewModel(
            fragment: Fragment,
            provider: Provider<RoadblockInterestedViewModel>
        ): RoadblockInterestedViewModel {
            // Scoped to the fragment, so a repeat injection gets the existing view model; the
            // factory builds a new one from the provider with saved state.
            return ViewModelProvider(
                fragment,
                SavedStateTypedViewModelFactory(provider, fragment)
            )[RoadblockInterestedViewModel::class.java]
        }
    }
}
