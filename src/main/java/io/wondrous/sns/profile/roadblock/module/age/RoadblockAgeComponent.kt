/*
 * A Dagger subcomponent that injects RoadblockAgeModuleFragment with arguments read from its
 * bundle and a view model scoped to that fragment.
 */
package io.wondrous.sns.profile.roadblock.module.age

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Provider
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(
    modules = [RoadblockAgeComponent.Module::class]
)
internal interface RoadblockAgeComponent {
    fun inject(fragment: RoadblockAgeModuleFragment)

    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        fun provideArgs(fragment: Fragment): RoadblockAgeArgs = fragment.requireArguments().getParcelableDataExtra()

        @ViewModel
        @JvmStatic
        @Provides
        fun provideViewModel(fragment: Fragment, provider: Provider<RoadblockAgeViewModel>): RoadblockAgeViewModel =
            ViewModelProvider(fragment, SavedStateTypedViewModelFactory(provider, fragment))
                .get(RoadblockAgeViewModel::class.java)
    }
}
