/*
 * A LeaderboardFragment for a single contest. newInstance stores the contest type in the arguments
 * next to the base properties, and onAttach reads it back. That makes the inherited
 * leaderboardType, and therefore the injected source, contest-based.
 */
package io.wondrous.sns.leaderboard.fragment

import android.content.Context
import io.wondrous.sns.leaderboard.LeaderboardType
import kotlin.jvm.JvmStatic

class LeaderboardContestsFragment : LeaderboardFragment() {

    lateinit var type: LeaderboardType.Contest

    override fun onAttach(context: Context) {
        // Set before super.onAttach, so leaderboardType works if called during the superclass
        // attach. `!!` throws when "leaderboard_type" is missing.
        type = requireArguments().getParcelable("leaderboard_type")!!
        super.onAttach(context)
    }

    /**
     * Reading this before onAttach has assigned type throws UninitializedPropertyAccessException.
     */
    override val leaderboardType: LeaderboardType get() = type

    companion object {

        @JvmStatic
        fun newInstance(
            type: LeaderboardType.Contest,
            properties: LeaderboardProperties
        ) = LeaderboardContestsFragment().apply {
            // The type is added to the Bundle built from properties, so both travel in the same
            // arguments.
            arguments = createArguments(properties).apply {
                putParcelable("leaderboard_type", type)
            }
        }
    }
}
