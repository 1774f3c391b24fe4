/*
 * Dagger subcomponent that injects DiscoverCategoryFragment using DiscoverCategoryModule's
 * bindings.
 */
package io.wondrous.sns.feed2.discover

import dagger.Subcomponent

@Subcomponent(modules = [DiscoverCategoryModule::class])
interface DiscoverCategoryComponent {
    fun inject(fragment: DiscoverCategoryFragment)
}
