/*
 * Declares the Dagger graph for the challenges feature: the Builder takes the context,
 * repositories, image loader and an optional theme, and Module derives the theme and preferences
 * from these. A fragment subcomponent, created per call with the fragment bound, hands out each
 * challenges screen component. requireFragmentComponent finds the built root through the SNS
 * locator reachable from the context. A root built with builder() must therefore be registered
 * there before any fragment asks for it.
 */
package io.wondrous.sns.challenges

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.challenges.info.di.ChallengesInfoComponent
import io.wondrous.sns.challenges.main.di.ChallengesContainerComponent
import io.wondrous.sns.challenges.main.di.ChallengesMainComponent
import io.wondrous.sns.challenges.onboarding.di.ChallenegesOnboardingComponent
import io.wondrous.sns.challenges.prizeclaimed.di.ChallengesPrizeClaimedComponent
import io.wondrous.sns.challenges.realtime.overlayservice.di.ChallengesRealtimeComponent
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedComponent
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedComponent
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.services.requireSnsLocator
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import dagger.BindsInstance
import dagger.Component
import dagger.Subcomponent

@Component(
    modules = [
        Module::class
    ]
)
internal abstract class SnsChallengesComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun challengesRepository(repository: ChallengesRepository): Builder

        @BindsInstance
        fun configRepository(repository: ConfigRepository): Builder

        @BindsInstance
        fun profileRepository(repository: SnsProfileRepository): Builder

        @BindsInstance
        fun imageLoader(imageLoader: SnsImageLoader): Builder

        /**
         * This may be null, and Module.provideSnsTheme turns null into a ChallengesTheme.
         */
        @BindsInstance
        fun theme(@FromBuilder theme: SnsTheme?): Builder

        fun build(): SnsChallengesComponent
    }

    abstract fun fragmentComponentFactory(): FragmentComponent.Factory

    @Subcomponent
    interface FragmentComponent {

        @Subcomponent.Factory
        interface Factory {

            /**
             * Each call yields a new FragmentComponent bound to the given fragment, and nothing is
             * shared between calls.
             */
            fun create(@BindsInstance fragment: Fragment): FragmentComponent

        }

        fun containerComponent(): ChallengesContainerComponent
        fun infoComponent(): ChallengesInfoComponent
        fun realtimeComponent(): ChallengesRealtimeComponent

        fun mainComponent(): ChallengesMainComponent
        fun prizeClaimedComponent(): ChallengesPrizeClaimedComponent
        fun onboardingComponent(): ChallenegesOnboardingComponent
        fun progressChangedComponent(): ChallengesProgressChangedComponent
        fun challengeCompletedComponent(): ChallengeCompletedComponent
    }

    companion object {
        /**
         * Looks the root component up by class in the SNS locator instead of building one.
         */
        private fun Context.getComponent(): SnsChallengesComponent {
            return requireSnsLocator().require(SnsChallengesComponent::class.java)
        }

        @JvmStatic
        fun builder(): Builder = DaggerSnsChallengesComponent.builder()

        @JvmStatic
        fun requireFragmentComponent(fragment: Fragment, context: Context): FragmentComponent {
            return context.getComponent().fragmentComponentFactory().create(fragment)
        }
    }
}
