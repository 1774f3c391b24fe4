/*
 * Contributes fragment providers into the map that SnsCoreFragmentFactory reads, each keyed by the
 * fragment class it creates. Every provider assembles its own feature component from repositories
 * taken out of the graph, then asks that component for the fragment.
 */
package io.wondrous.sns.di

import androidx.fragment.app.Fragment
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsComponent
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsFragment
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator
import sns.cashreward.CashRewardComponent
import sns.cashreward.CashRewardFragment
import sns.profile.edit.internal.FragmentKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
object SnsCoreFragmentProvidesModule {

    /**
     * Unscoped, so each lookup in the factory builds a fresh CashRewardComponent and a new
     * fragment; only the config repository is passed to it.
     */
    @Provides
    @IntoMap
    @FragmentKey(CashRewardFragment::class)
    @JvmStatic
    fun provideCashRewardFragment(configRepository: ConfigRepository): Fragment = CashRewardComponent.createBuilder()
        .config(configRepository)
        .build()
        .createCashRewardFragment()

    /**
     * The three graph dependencies go into ProfileEditMyDetailsComponent's builder; omitting a
     * setter would leave that component without the value when build() runs.
     */
    @Provides
    @IntoMap
    @FragmentKey(ProfileEditMyDetailsFragment::class)
    @JvmStatic
    fun provideMyDetailsFragment(
            profileRepository: SnsProfileRepository,
            configRepository: ConfigRepository,
            socialMediaNavigator: SnsSocialMediaNavigator
    ): Fragment =
            ProfileEditMyDetailsComponent.builder()
            .profileRepository(profileRepository)
            .configRepository(configRepository)
            .socialMediaNavigator(socialMediaNavigator)
            .build()
            .createMyDetailsFragment()
}
