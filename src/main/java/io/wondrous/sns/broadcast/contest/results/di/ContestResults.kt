/*
 * Declares a Dagger subcomponent that injects a ContestResultsFragment. Its module reads the user
 * id from the fragment's arguments and gets the view model through a ViewModelProvider scoped to
 * that fragment. Both providers need a Fragment bound by the parent graph.
 */
package io.wondrous.sns.broadcast.contest.results.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.broadcast.contest.results.ContestResultsFragment
import io.wondrous.sns.broadcast.contest.results.ContestResultsViewModel
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory
import javax.inject.Named

interface ContestResults {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: ContestResultsFragment)
    }

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        @Named("userId")
        fun provideUserId(fragment: Fragment): String {
            // Throws if the fragment has no arguments bundle or the "args:userId" string is
            // absent.
            return fragment.requireArguments().getString("args:userId")!!
        }

        @Provides
        @ViewModel
        @JvmStatic
        fun provideContestResultsViewModel(fragment: Fragment, factory: ViewModelFactory<ContestResultsViewModel>): ContestResultsViewModel {
            // Scoping to the fragment makes repeated requests for that fragment return one
            // ContestResultsViewModel.
            return ViewModelProvider(fragment, factory).get(ContestResultsViewModel::class.java)
        }
    }
}
