/*
 * Dagger graph for the profile roadblock. The builder binds the config and profile repositories
 * plus an optional places component and theme. The fragment subcomponent injects the dialog and
 * module fragments and hands out a component for each roadblock step. The built graph is found
 * through the context's service locator, so it must be registered there before any roadblock
 * fragment attaches. Each fragment then gets its own subcomponent bound to itself.
 */
package io.wondrous.sns.profile.roadblock

import android.content.Context

import androidx.fragment.app.Fragment

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.profile.roadblock.content.RoadblockMainComponent
import io.wondrous.sns.profile.roadblock.module.RoadblockInfoModuleFragment
import io.wondrous.sns.profile.roadblock.module.RoadblockSuccessModuleFragment
import io.wondrous.sns.profile.roadblock.module.aboutme.RoadblockAboutMeComponent
import io.wondrous.sns.profile.roadblock.module.age.RoadblockAgeComponent
import io.wondrous.sns.profile.roadblock.module.firstname.RoadblockFirstNameComponent
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderComponent
import io.wondrous.sns.profile.roadblock.module.interested.RoadblockInterestedComponent
import io.wondrous.sns.profile.roadblock.module.location.RoadblockLocationComponent
import io.wondrous.sns.profile.roadblock.module.searchGender.RoadblockSearchGenderComponent
import io.wondrous.sns.services.snsLocator
import io.wondrous.sns.theme.SnsTheme

import kotlin.jvm.JvmStatic

import dagger.BindsInstance
import dagger.Component
import dagger.Subcomponent

@Component(
    modules = [
        RoadblockModule::class
    ]
)
internal abstract class ProfileRoadblockComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun configRepository(configRepository: ConfigRepository): Builder

        @BindsInstance
        fun placesComponent(@FromBuilder placesComponent: SnsPlacesComponent?): Builder

        @BindsInstance
        fun profileRepository(profileRepository: SnsProfileRepository): Builder

        @BindsInstance
        fun theme(@FromBuilder theme: SnsTheme?): Builder

        fun build(): ProfileRoadblockComponent
    }

    /**
     * Scoped to one Fragment instance, which it binds so the step components can depend on it.
     */
    @Subcomponent
    interface FragmentComponent {
        @Subcomponent.Factory
        interface Factory {
            fun create(@BindsInstance fragment: Fragment): FragmentComponent
        }

        fun inject(f: SnsProfileRoadblockDialogFragment)

        fun inject(f: RoadblockInfoModuleFragment)

        fun inject(f: RoadblockSuccessModuleFragment)

        fun mainComponent(): RoadblockMainComponent

        fun firstNameComponent(): RoadblockFirstNameComponent

        fun genderComponent(): RoadblockGenderComponent

        fun searchGenderComponent(): RoadblockSearchGenderComponent

        fun interestedComponent(): RoadblockInterestedComponent

        fun locationComponent(): RoadblockLocationComponent

        fun ageComponent(): RoadblockAgeComponent

        fun aboutComponent(): RoadblockAboutMeComponent
    }

    abstract fun fragmentFactory(): FragmentComponent.Factory

    companion object {

        @JvmStatic
        fun builder(): Builder = DaggerProfileRoadblockComponent.builder()

        @JvmStatic
        fun Context.findComponent(): ProfileRoadblockComponent? =
            snsLocator()?.get(ProfileRoadblockComponent::class.java)

        @JvmStatic
        fun requireComponent(context: Context): ProfileRoadblockComponent = context.findComponent()
            ?: throw IllegalStateException("Unable to find ${ProfileRoadblockComponent::class.java.simpleName}")

        /**
         * Creates a fresh subcomponent bound to the receiver fragment on every call; the context
         * is used only to find the graph.
         */
        fun Fragment.requireFragmentComponent(context: Context): FragmentComponent =
            requireComponent(context).fragmentFactory().create(this)
    }
}
