/*
 * Builds the dependency graph for the My Details edit screen. A caller supplies a nullable theme,
 * the config and profile repositories and a nullable social media navigator through the builder,
 * and build() then yields a component whose single entry point creates the fragment. The top-level
 * theme functions build a theme that tries the host's attribute first and otherwise uses the
 * bundled overlay style.
 */
package io.wondrous.sns.profile.edit.details

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator
import io.wondrous.sns.theme.SnsAttributeTheme
import io.wondrous.sns.theme.SnsOverlayTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.internal.SnsApplyThemeOverlay
import com.aa.swipe.R
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [Module::class, ModuleBinds::class]
)
internal interface ProfileEditMyDetailsComponent {

    fun createMyDetailsFragment(): ProfileEditMyDetailsFragment

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun theme(@FromBuilder theme: SnsTheme?): Builder

        @BindsInstance
        fun configRepository(configRepository: ConfigRepository): Builder

        @BindsInstance
        fun profileRepository(profileRepository: SnsProfileRepository): Builder

        @BindsInstance
        fun socialMediaNavigator(navigator: SnsSocialMediaNavigator?): Builder

        fun build(): ProfileEditMyDetailsComponent
    }

    companion object {

        /**
         * Returns the builder of the Dagger-generated implementation; the nullable theme and
         * navigator may be bound as null, while both repositories must be set before build().
         */
        fun builder(): Builder {
            return DaggerProfileEditMyDetailsComponent.builder()
        }
    }
}

/**
 * Builds a new theme on each call; nothing is cached between calls.
 */
fun myDetailsTheme(): SnsTheme = createMyDetailsTheme()

// Resolves the screen theme from the host attribute, falling back to the bundled overlay style.
fun createMyDetailsTheme(): SnsTheme {
    val overlayTheme = SnsOverlayTheme(R.style.Theme_vPaaS_ProfileEditMyDetails, emptyList(), false)
    val attributeTheme = SnsAttributeTheme(R.attr.snsProfileEditMyDetailsTheme, overlayTheme, true)
    return SnsApplyThemeOverlay(attributeTheme)
}
