/*
 * Declares a Dagger subcomponent that can inject a ContestResultDialog, with an empty module that
 * adds no bindings.
 */
package io.wondrous.sns.broadcast.contest.results.di

import io.wondrous.sns.broadcast.contest.results.ContestResultDialog
import dagger.Subcomponent

interface ContestResult {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: ContestResultDialog)
    }

    @dagger.Module
    object Module {
    }
}
