/*
 * Shows the main leaderboard as a bottom-sheet dialog fragment, using the show-and-tag handling
 * the base holder provides under a fixed default tag.
 */
package io.wondrous.sns.leaderboard.main

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.wondrous.sns.fragment.SnsCustomBottomSheetDialogFragment
import io.wondrous.sns.fragment.SnsDialogFragmentHolder

class LeaderboardBottomSheetHolder @JvmOverloads constructor(
    fm: FragmentManager,
    tag: String = "fragment:leaderboard-bottom-sheet",
    private val defaultArgs: LeaderboardMainFragmentArgs = LeaderboardMainFragmentArgs()
) : SnsDialogFragmentHolder<BottomSheetDialogFragment, LeaderboardMainFragmentArgs>(fm, tag) {

    /**
     * When no arguments are passed, defaultArgs is used. The sheet opens already expanded at 75
     * percent height.
     */
    override fun createFragment(arguments: LeaderboardMainFragmentArgs?): BottomSheetDialogFragment {
        return SnsCustomBottomSheetDialogFragment.builder()
            .setContent(LeaderboardMainFragment.createFragmentStates(arguments ?: defaultArgs))
            .setExpanded(true)
            .setHeightPercent(75)
            .build()
    }
}
