/*
 * A leaderboard fragment fixed to the global popular ranking, created through a static factory
 * that puts the shared properties into its arguments.
 */
package io.wondrous.sns.leaderboard.main

import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties

class LeaderboardMostPopularFragment : LeaderboardFragment() {

    companion object {

        /**
         * One Global instance for the popular sort is shared by every instance of this fragment.
         */
        private val popularLeaderboard = LeaderboardType.Global(LeaderboardSortType.POPULAR)

        @JvmStatic
        fun newInstance(properties: LeaderboardProperties): LeaderboardMostPopularFragment {
            return LeaderboardMostPopularFragment()
                    .apply {
                        // createArguments comes from LeaderboardFragment, so these properties are
                        // stored in the format the base class reads.
                        arguments = createArguments(properties)
                    }
        }
    }

    override val leaderboardType: LeaderboardType get() = popularLeaderboard
}
