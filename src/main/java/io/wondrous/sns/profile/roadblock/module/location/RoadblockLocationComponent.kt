/*
 * Dagger subcomponent that injects RoadblockLocationModuleFragment, supplying a places component,
 * the fragment's parcelable arguments and a view model scoped to that fragment.
 */
package io.wondrous.sns.profile.roadblock.module.location

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.places.SnsPlacesComponent
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent
import sns.places.geocoder.GeocoderPlacesComponent

@Subcomponent(
    modules = [
        RoadblockLocationComponent.Module::class
    ]
)
interface RoadblockLocationComponent {
    fun inject(fragment: RoadblockLocationModuleFragment)

    @dagger.Module
    object Module {

        @Provides
        @JvmStatic
        fun provideSnsPlacesComponent(@FromBuilder builderComponent: SnsPlacesComponent?): SnsPlacesComponent {
            // A places component passed in from the builder takes priority; a geocoder-backed one
            // is built only when that value is null.
            return builderComponent ?: GeocoderPlacesComponent.builder().build()
        }

        @Provides
        @JvmStatic
        fun provideRoadblockLocationArgs(
            fragment: Fragment
        ): RoadblockLocationArgs {
            // requireArguments throws if the fragment has no arguments bundle, so the fragment
            // must be created with its RoadblockLocationArgs attached.
            return fragment.requireArguments().getParcelableDataExtra()
        }

        @Provides
        @ViewModel
        @JvmStatic
        fun provideRoadblockLocationViewModel(
            fragment: Fragment,
            provider: Provider<RoadblockLocationViewModel>
        ): RoadblockLocationViewModel {
            // ViewModelProvider keeps one instance per fragment, so the Provider is only consulted
            // when no view model exists yet; the factory also receives the fragment itself.
            val factory = SavedStateTypedViewModelFactory(provider, fragment)
            return ViewModelProvider(fragment, factory).get(RoadblockLocationViewModel::class.java)
        }
    }
}
