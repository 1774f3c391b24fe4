/*
 * Fragment that shows a flipper of a user's contests and opens a leaderboard bottom sheet for the
 * contest whose banner is clicked. onAttach injects the view model and image loader, onCreate
 * builds the bottom-sheet holder, and onViewCreated links flipper selection to
 * viewModel.selectContest and subscribes to view-model streams, pushing each value into the
 * flipper. The root view is hidden when loading fails or the list is empty. newInstance writes the
 * bundle that the DI module reads back.
 */
package io.wondrous.sns.broadcast.contest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.view.ContestFlipperView
import io.wondrous.sns.broadcast.contest.view.DisplayMode
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs
import io.wondrous.sns.theme.SnsThemedFragment
import javax.inject.Inject
import components.ComponentLocator
import io.reactivex.Observable

/**
 * Shows a flipper with the contests of a user and opens the leaderboard of a selected contest.
 */
class BroadcastContestPreviewFragment : SnsThemedFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: BroadcastContestPreviewViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    private lateinit var flipperView: ContestFlipperView
    private lateinit var leaderboard: LeaderboardBottomSheetHolder

    /**
     * The default owner is viewLifecycleOwner, which throws when there is no view, so calls
     * without an explicit owner belong between onCreateView and onDestroyView.
     */
    fun <T> Observable<T>.observe(
        lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit
    ) {
        LiveDataUtils.observeObservable(this, lifecycleOwner, block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
        .inflate(R.layout.sns_broadcast_contests_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? FrameLayout)?.apply {
            clipChildren = false
            clipToPadding = false
        }
        // The !! fails at once if the layout lacks the flipper id.
        flipperView = view.findViewById<ContestFlipperView>(R.id.sns_contests_flipper)!!
        flipperView.initialize(imageLoader, object : ContestCallback {
            override fun onContestSelected(contest: SnsContest) {
                viewModel.selectContest(contest)
            }
        })
        viewModel.contests()
            .observe {
                // Success with an empty list still hides the view but passes the empty list to the
                // flipper; failure hides it without touching the flipper.
                if (it.isSuccess) {
                    val contests = it.getOrThrow()
                    view.isVisible = contests.isNotEmpty()
                    flipperView.setContests(contests)
                } else {
                    view.isVisible = false
                }
            }
        viewModel.showNextDelayMs.observe { delayMs -> flipperView.showNextDelayMs = delayMs }
        viewModel.showDiamondsProgress.observe { doShow -> flipperView.showDiamondsProgress = doShow }
        viewModel.diamondsToNextPlaceTimeMs.observe { ms -> flipperView.diamondsToNextPlaceTimeMs = ms }
        viewModel.contestWithBannerClicked
            .observe {
                // The pair holds the contest and a flag; the flag feeds both
                // isDefaultActiveContestEnabled and isBannerClickedByViewer.
                val leaderboardType = LeaderboardType.Contest(it.first.id)
                val arguments = LeaderboardMainFragmentArgs(
                    defaultLeaderboard = leaderboardType,
                    isDefaultActiveContestEnabled = it.second,
                    isBannerClickedByViewer = it.second
                )
                leaderboard.show(arguments)
            }
    }

    /**
     * Injection runs before super.onAttach, so both injected fields are set before the base class
     * handles attachment; this fragment is given to the builder as the Fragment the module reads
     * arguments from.
     */
    override fun onAttach(context: Context) {
        ComponentLocator.from(requireContext())
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
            .broadcastContestPreviewComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built on childFragmentManager, so the sheet belongs to this fragment; the tag names the
        // sheet within that manager.
        leaderboard = LeaderboardBottomSheetHolder(
            fm = childFragmentManager,
            tag = "contests-preview-leaderboard"
        )
    }

    companion object {

        /**
         * JvmOverloads also gives Java callers an overload without displayMode, which uses NORMAL.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            userId: String,
            isBannerClickedByViewer: Boolean,
            displayMode: DisplayMode = DisplayMode.NORMAL
        ): BroadcastContestPreviewFragment {
            return BroadcastContestPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                    putBoolean(ARG_IS_BANNER_CLICKED_BY_VIEWER, isBannerClickedByViewer)
                    putSerializable(ARG_DISPLAY_MODE, displayMode)
                }
            }
        }

        /**
         * These keys are internal so the DI module reads the same constants that newInstance
         * writes.
         */
        internal const val ARG_USER_ID = "args:userId"
        internal const val ARG_IS_BANNER_CLICKED_BY_VIEWER = "args:isBannerClickedByViewer"
        internal const val ARG_DISPLAY_MODE = "args:displayMode"
    }
}
