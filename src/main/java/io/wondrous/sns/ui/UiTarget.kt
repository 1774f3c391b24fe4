package io.wondrous.sns.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fans.FansTabViewModel
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.ui.adapters.FansPagerAdapter
import io.wondrous.sns.ui.widgets.SnsFansViewPager
import javax.inject.Inject

/**
 * The top fans dialog of a user (opened from the streamer tools, the tools menu and the broadcast
 * end screen). Its arguments follow FansPagerAdapter's: header name, user, follow source, selected
 * tab, the week and lifetime diamond counts, the broadcast and the viewer's role flags.
 * Its view: the diamonds header (a tab per page, each showing its diamonds) over the pager of the fans tabs;
 * the selected tab counts the broadcast's tab first (0 broadcast, 1 week, 2 all time).
 */
open class UiTarget : SnsDialogDaggerFragment<UiTarget>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: FansTabViewModel by viewModels { viewModelFactory }

    override fun createInjector(): SnsInjector<UiTarget> = SnsInjector { liveComponent.inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fans_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val userId = args.getString(ARG_USER_ID)!!
        val broadcastId = args.getString(ARG_BROADCAST_ID)
        val weekDiamonds = args.getLong(ARG_WEEK_DIAMONDS)
        val lifetimeDiamonds = args.getLong(ARG_LIFETIME_DIAMONDS)
        val header = view.findViewById<SnsDiamondInfoViewersHeaderView>(android.R.id.tabs)!!
        val pager = view.findViewById<SnsFansViewPager>(android.R.id.tabcontent)!!

        // The tabs follow the in-stream leaderboard (the all-time tab) and the gifts (the diamond tabs) being on.
        viewModel.inStreamLeaderboardInfo.observe(viewLifecycleOwner) { info ->
            val adapter = FansPagerAdapter(
                childFragmentManager, userId, args.getString(ARG_FOLLOW_SOURCE), args.getString(ARG_FANS_HEADER_NAME),
                info.isLeaderboardEnabled, broadcastId, info.isGiftsEnabled,
                args.getBoolean(ARG_IS_BROADCASTING), args.getBoolean(ARG_IS_ON_END_SCREEN), args.getBoolean(ARG_IS_BOUNCER)
            )
            pager.adapter = adapter
            header.setupTabs(null, pager)
            pager.currentItem = when (args.getInt(ARG_SELECTED_TAB)) {
                0 -> adapter.broadcastPosition
                1 -> adapter.weekPosition
                else -> adapter.allPosition
            }
            header.setTabStatCount(adapter.weekPosition, weekDiamonds)
            header.setTabStatCount(adapter.allPosition, lifetimeDiamonds)
            viewModel.diamonds.observe(viewLifecycleOwner) {
                header.setTabStatCount(adapter.broadcastPosition, it.broadcastDiamonds)
                header.setTabStatCount(adapter.weekPosition, it.weekRecord)
                header.setTabStatCount(adapter.allPosition, it.allRecord)
            }
        }
        viewModel.setModel(userId, weekDiamonds, lifetimeDiamonds, broadcastId)
    }

    companion object {
        const val ARG_FANS_HEADER_NAME = "fans.headerName"
        const val ARG_USER_ID = "fans.userId"
        const val ARG_FOLLOW_SOURCE = "fans.followSource"
        const val ARG_SELECTED_TAB = "fans.selectedTab"
        const val ARG_WEEK_DIAMONDS = "fans.weekDiamonds"
        const val ARG_LIFETIME_DIAMONDS = "fans.lifetimeDiamonds"
        const val ARG_BROADCAST_ID = "fans.broadcastId"
        const val ARG_IS_BROADCASTING = "fans.isBroadcasting"
        const val ARG_IS_ON_END_SCREEN = "fans.isOnEndScreen"
        const val ARG_IS_BOUNCER = "fans.isBouncer"

        @JvmStatic
        fun newInstance(
            fansHeaderName: String?,
            userId: String,
            followSource: String?,
            selectedTab: Int,
            weekDiamonds: Long,
            lifetimeDiamonds: Long,
            broadcastId: String?,
            isBroadcasting: Boolean,
            isOnEndScreen: Boolean,
            isBouncer: Boolean
        ): UiTarget = UiTarget().apply {
            arguments = bundleOf(
                ARG_FANS_HEADER_NAME to fansHeaderName,
                ARG_USER_ID to userId,
                ARG_FOLLOW_SOURCE to followSource,
                ARG_SELECTED_TAB to selectedTab,
                ARG_WEEK_DIAMONDS to weekDiamonds,
                ARG_LIFETIME_DIAMONDS to lifetimeDiamonds,
                ARG_BROADCAST_ID to broadcastId,
                ARG_IS_BROADCASTING to isBroadcasting,
                ARG_IS_ON_END_SCREEN to isOnEndScreen,
                ARG_IS_BOUNCER to isBouncer
            )
        }
    }
}
