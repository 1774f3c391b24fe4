/*
 * Fills LeaderboardFragment's injected fields by hand, building the MVP pieces with
 * Leaderboard.Module's provider functions. The order matters. The leaderboard fragment is derived
 * from the host fragment, its type from that, and the data source from the type. The model is then
 * built from the source and type, and finally the presenter from the fragment and model. The
 * remaining fields take the passed instances unchanged.
 */
package io.wondrous.sns.leaderboard.fragment

import androidx.fragment.app.Fragment
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTracker
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController

/**
 * Members injection of LeaderboardFragment (its @Inject fields are internal), from Leaderboard.Module and
 * Leaderboard.Configuration: the fragment is the MVP view, LeaderboardModel the model, LeaderboardPresenter
 * the presenter.
 */
object LeaderboardInjector {

    /**
     * target receives the fields, while fragment is the one the module derives the leaderboard
     * fragment, properties and main view model from.
     */
    @JvmStatic
    fun inject(
        target: LeaderboardFragment,
        fragment: Fragment,
        leaderboardRepository: LeaderboardRepository,
        contestsRepository: ContestsRepository,
        videoRepository: VideoRepository,
        snsProfileRepository: SnsProfileRepository,
        profileRepository: ProfileRepository,
        configRepository: ConfigRepository,
        imageLoader: SnsImageLoader,
        appSpecifics: SnsAppSpecifics,
        leaderboardsTracker: LeaderboardsTracker,
        miniProfileViewManager: MiniProfileViewManager,
        streamerProfileManager: StreamerProfileViewManager,
        navFactory: NavigationController.Factory,
        liveBroadcastNavigator: LiveBroadcastNavigator
    ) {
        val leaderboardFragment = Leaderboard.Module.provideLeaderboardFragment(fragment)
        // Computed once and given both to the source provider and to the model, so the two agree
        // on which leaderboard is shown.
        val leaderboardType = Leaderboard.Module.provideLeaderboardType(leaderboardFragment)
        val model = LeaderboardModel(
            Leaderboard.Module.provideLeaderboardSource(leaderboardType, leaderboardRepository, contestsRepository, videoRepository, snsProfileRepository),
            snsProfileRepository,
            configRepository,
            leaderboardType,
            Leaderboard.Module.provideLeaderboardProperties(fragment)
        )
        // The presenter's view is the same leaderboardFragment the type was derived from.
        target.presenter = LeaderboardPresenter(leaderboardFragment, model)
        target.imageLoader = imageLoader
        target.appSpecifics = appSpecifics
        target.leaderboardsTracker = leaderboardsTracker
        target.profileRepository = profileRepository
        target.configRepository = configRepository
        target.miniProfileViewManager = miniProfileViewManager
        target.streamerProfileManager = streamerProfileManager
        target.navFactory = navFactory
        // Obtained from the module via the host fragment rather than passed in like the other
        // fields.
        target.mainViewModel = Leaderboard.Module.provideLeaderboardMainViewModel(fragment)
        target.liveBroadcastNavigator = liveBroadcastNavigator
    }
}
