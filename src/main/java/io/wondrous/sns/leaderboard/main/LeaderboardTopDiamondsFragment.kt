/*
 * A leaderboard screen fixed to the global diamonds ranking. newInstance stores the given
 * properties as fragment arguments through createArguments. leaderboardType always returns one
 * shared Global DIAMONDS type.
 */
package io.wondrous.sns.leaderboard.main

import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties

class LeaderboardTopDiamondsFragment : LeaderboardFragment() {

    companion object {

        private val diamondsType = LeaderboardType.Global(LeaderboardSortType.DIAMONDS)

        @JvmStatic
        fun newInstance(params: LeaderboardProperties) = LeaderboardTopDiamondsFragment().also {
            it.arguments = createArguments(params)
        }
    }

    override val leaderboardType: LeaderboardType get() = diamondsType
}
