/*
 * Declares a Dagger subcomponent, built from StreamHistoryModule, that injects
 * StreamHistoryFragment.
 */
package io.wondrous.sns.streamhistory.di

import io.wondrous.sns.streamhistory.history.StreamHistoryFragment

import dagger.Subcomponent

@Subcomponent(modules = [StreamHistoryModule::class])
interface StreamHistoryComponent {

    fun inject(mainFragment: StreamHistoryFragment)
}
