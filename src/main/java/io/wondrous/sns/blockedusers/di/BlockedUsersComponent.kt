/*
 * Declares a Dagger subcomponent that injects BlockedUsersMainFragment with the bindings from
 * BlockedUserModule.
 */
package io.wondrous.sns.blockedusers.di

import io.wondrous.sns.blockedusers.BlockedUsersMainFragment

import dagger.Subcomponent

@Subcomponent(modules = [
    BlockedUserModule::class
])
interface BlockedUsersComponent {

    fun inject(fragment: BlockedUsersMainFragment)
}
