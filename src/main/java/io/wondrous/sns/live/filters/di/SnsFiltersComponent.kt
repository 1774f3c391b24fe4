/*
 * Dagger subcomponent that installs SnsFiltersModule and injects dependencies into
 * LiveFiltersFragment.
 */
package io.wondrous.sns.live.filters.di

import io.wondrous.sns.live.filters.LiveFiltersFragment
import dagger.Subcomponent

@Subcomponent(modules = [SnsFiltersModule::class])
interface SnsFiltersComponent {
    fun inject(fragment: LiveFiltersFragment)
}
