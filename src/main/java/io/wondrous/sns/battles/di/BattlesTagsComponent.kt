/*
 * Wires BattlesTagsModule into a Dagger subcomponent that injects BattlesTagDialog.
 */
package io.wondrous.sns.battles.di

import io.wondrous.sns.battles.tags.BattlesTagDialog
import dagger.Subcomponent

@Subcomponent(modules = [BattlesTagsModule::class])
interface BattlesTagsComponent {
    fun inject(fragment: BattlesTagDialog)
}
