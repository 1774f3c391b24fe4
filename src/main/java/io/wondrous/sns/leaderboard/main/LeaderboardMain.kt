/*
 * Dagger wiring for the main leaderboard fragment: it reads the parcelled arguments from the
 * fragment and supplies an activity-scoped view model through the given factory. The subcomponent
 * adds the tracker module and injects the fragment.
 */
package io.wondrous.sns.leaderboard.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.leaderboard.tracking.LeaderboardTrackerModule
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface LeaderboardMain {
    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        fun provideArgs(fragment: Fragment): LeaderboardMainFragmentArgs {
            // The !! throws if nothing parcelable is stored under this key, so the fragment must
            // be created with its args bundle in place.
            return fragment.requireArguments().getParcelable("fragment:args:data")!!
        }

        @JvmStatic
        @Provides
        @ViewModel
        fun provideViewModel(fragment: Fragment, factory: ViewModelFactory<LeaderboardMainViewModel>): LeaderboardMainViewModel {
            // Scoped to the activity: the leaderboard fragments inside (Leaderboard.Module) get this
            // same instance from the activity's store.
            return ViewModelProvider(fragment.requireActivity(), factory).get(LeaderboardMainViewModel::class.java)
        }
    }

    /**
     * Combining these modules lets one injection supply the args, the view model and the tracking
     * bindings.
     */
    @Subcomponent(modules = [Module::class, LeaderboardTrackerModule::class])
    interface Component {
        fun inject(fragment: LeaderboardMainFragment)
    }
}
