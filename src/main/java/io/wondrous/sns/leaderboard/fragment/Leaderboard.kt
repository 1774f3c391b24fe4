/*
 * Dagger wiring for a leaderboard screen, where the subcomponent injects a LeaderboardFragment
 * using three modules. Module derives the type, properties, data source and shared view model from
 * the fragment it is given. Configuration binds the model, presenter and view to the
 * LeaderboardMvp interfaces. The fragment is the root of the graph: its leaderboardType decides
 * which source is built, and it is also bound as the MVP view.
 */
package io.wondrous.sns.leaderboard.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.Bundles
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardContestSource
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardGlobalSource
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel
import io.wondrous.sns.leaderboard.tracking.LeaderboardTrackerModule
import kotlin.jvm.JvmStatic
import dagger.Binds
import dagger.Provides
import dagger.Subcomponent

interface Leaderboard {

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun provideLeaderboardFragment(fragment: Fragment): LeaderboardFragment {
            // This is an unchecked cast, so a fragment that is not a LeaderboardFragment throws
            // ClassCastException when this binding is resolved.
            return fragment as LeaderboardFragment
        }

        @JvmStatic
        @Provides
        fun provideLeaderboardSource(
            leaderboardType: LeaderboardType,
            leaderboardRepository: LeaderboardRepository,
            contestsRepository: ContestsRepository,
            videoRepository: VideoRepository,
            profileRepository: SnsProfileRepository
        ): LeaderboardSource {
            // Picks the source from the type. Global gets the leaderboard and video repositories,
            // Contest gets the contests repository, and both get the profile repository.
            return when (leaderboardType) {
                is LeaderboardType.Global -> LeaderboardGlobalSource(
                    leaderboardType,
                    leaderboardRepository,
                    videoRepository,
                    profileRepository
                )
                is LeaderboardType.Contest -> LeaderboardContestSource(
                    leaderboardType,
                    contestsRepository,
                    profileRepository
                )
            }
        }

        @JvmStatic
        @Provides
        fun provideLeaderboardType(fragment: LeaderboardFragment): LeaderboardType {
            // The type comes from the fragment, so for LeaderboardContestsFragment it is the
            // Parcelable that onAttach reads from the arguments.
            return fragment.leaderboardType
        }

        @JvmStatic
        @Provides
        fun provideLeaderboardProperties(fragment: Fragment): LeaderboardProperties {
            // requireArguments throws when the fragment has no arguments at all, while a missing
            // or null "fragment:arg:props" entry falls back to a default LeaderboardProperties().
            return Bundles.get(fragment.requireArguments(), "fragment:arg:props") as LeaderboardProperties?
                ?: LeaderboardProperties()
        }

        @ViewModel
        @JvmStatic
        @Provides
        fun provideLeaderboardMainViewModel(fragment: Fragment): LeaderboardMainViewModel {
            // The view model is scoped to the activity rather than the fragment, so all
            // leaderboard fragments in the same activity share one LeaderboardMainViewModel
            // instance.
            return ViewModelProvider(fragment.requireActivity())
                .get(LeaderboardMainViewModel::class.java)
        }
    }

    @Subcomponent(
        modules = [
            Module::class,
            Configuration::class,
            LeaderboardTrackerModule::class
        ]
    )
    interface Component {

        fun inject(fragment: LeaderboardFragment)
    }

    @dagger.Module
    interface Configuration {

        @Binds
        fun bindsModel(model: LeaderboardModel): LeaderboardMvp.Model

        @Binds
        fun bindsPresenter(presenter: LeaderboardPresenter): LeaderboardMvp.Presenter

        @Binds
        fun bindsView(fragment: LeaderboardFragment): LeaderboardMvp.View
    }
}
