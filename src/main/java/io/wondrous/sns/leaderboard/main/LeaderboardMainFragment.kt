/*
 * Hosts the leaderboard screen: a spinner of leaderboard types, a row of slice chips, a weekly
 * reset notice, the viewer's own rank card and a child fragment area showing the chosen board. The
 * view model drives everything: onViewCreated subscribes to its streams, and each emission is
 * routed to a private renderer. User input goes back to the view model through selectType,
 * selectSlice and followUser. The type stream decides which child fragment fills R.id.content.
 * Child leaderboard fragments report a winner color, which is painted onto the app bar.
 */
package io.wondrous.sns.leaderboard.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.meetme.util.android.FragmentArgs
import com.meetme.util.android.FragmentUtils
import common.Observers
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.util.extensions.updatePadding
import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.formater.LeaderboardWeeklyResetFormatter
import io.wondrous.sns.leaderboard.fragment.LeaderboardContestsFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTracker
import io.wondrous.sns.leaderboard.views.SnsLeaderboardSelfPositionItemView
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.util.extensions.setVisible

import javax.inject.Inject

import org.funktionale.option.Option

import io.wondrous.sns.leaderboard.LeaderboardSlice

class LeaderboardMainFragment : SnsFragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(args: LeaderboardMainFragmentArgs = LeaderboardMainFragmentArgs()): LeaderboardMainFragment {
            val fragment = LeaderboardMainFragment()
            fragment.arguments = createArgs(args)
            return fragment
        }

        /**
         * Returns a FragmentArgs bundle naming this class together with the same argument bundle
         * that newInstance would attach.
         */
        fun createFragmentStates(args: LeaderboardMainFragmentArgs): Bundle {
            return FragmentArgs.create(LeaderboardMainFragment::class.java, createArgs(args))
        }

        /**
         * Stores the parcelable args under the single key "fragment:args:data", so the bundle is
         * sized for one entry.
         */
        fun createArgs(args: LeaderboardMainFragmentArgs): Bundle {
            return Bundle(1).apply {
                putParcelable("fragment:args:data", args)
            }
        }
    }

    @Inject
    lateinit var leaderboardsTracker: LeaderboardsTracker

    @Inject
    lateinit var snsImageLoader: SnsImageLoader

    @Inject
    @ViewModel
    lateinit var leaderboardMainViewModel: LeaderboardMainViewModel

    @Inject
    lateinit var leaderboardArgs: LeaderboardMainFragmentArgs

    private lateinit var leaderboardsSpinner: Spinner
    private lateinit var leaderboardTypeAdapter: LeaderboardTypeAdapter
    private lateinit var sliceRecyclerView: RecyclerView
    private lateinit var sliceAdapter: LeaderboardSliceAdapter
    private lateinit var leaderboardSelfPositionItemView: SnsLeaderboardSelfPositionItemView
    private lateinit var appBarLayout: AppBarLayout
    private var secondaryAppBarLayout: AppBarLayout? = null
    private lateinit var leaderboardWeeklyResetFormatter: LeaderboardWeeklyResetFormatter
    private lateinit var weeklyResetTextView: TextView
    private lateinit var globalEmptyView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before any injected field is read, since
        // the tracker is used on the next lines.
        buildFragmentComponent().leaderboardMainComponent().inject(this)
        super.onCreate(null)
        // Runs on every creation of the fragment, so a recreated fragment reports another open
        // event.
        leaderboardsTracker.onLeaderboardsOpened()
        leaderboardWeeklyResetFormatter = LeaderboardWeeklyResetFormatter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_leaderboard_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.sns_leaderboard_appbar)!!
        secondaryAppBarLayout = appBarLayout
        leaderboardSelfPositionItemView =
            view.findViewById<SnsLeaderboardSelfPositionItemView>(R.id.snsLeaderboardCurrentPositionItem)!!
        weeklyResetTextView = view.findViewById<TextView>(R.id.sns_leaderboard_weekly_reset)!!
        leaderboardsSpinner = view.findViewById<Spinner>(R.id.sns_leaderboard_type_spinner)!!
        globalEmptyView = view.findViewById(R.id.sns_leaderboard_global_empty_view)!!
        // The spinner adapter is filled later by updateLeaderboardTypes; here it starts without
        // items.
        leaderboardTypeAdapter = LeaderboardTypeAdapter(requireContext(), snsImageLoader)
        leaderboardsSpinner.setAdapter(leaderboardTypeAdapter)
        sliceRecyclerView = view.findViewById(R.id.sns_leaderboard_slices)!!
        // Nested scrolling is turned off so the horizontal slice list does not take part in the
        // app bar's nested scroll handling.
        sliceRecyclerView.isNestedScrollingEnabled = false
        // Slice taps go only to the view model; the highlighted chip changes only when
        // selectedSlice emits and calls sliceAdapter.select.
        val selectedSliceListener =
            object : LeaderboardSliceAdapter.SliceClickListener {
                override fun onSliceClicked(slice: LeaderboardSlice) {
                    leaderboardMainViewModel.selectSlice(slice)
                }
            }
        sliceAdapter =
            LeaderboardSliceAdapter(
                selectedSliceListener
            )
        // Stable ids let the adapter keep item identity across the setItems calls made by
        // updateSlices.
        sliceAdapter.setHasStableIds(true)
        sliceRecyclerView.setLayoutManager(
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.NOWRAP).apply {
                setJustifyContent(
                    3
                )
            }
        )
        // The slice list does not save its own view state, so after recreation its contents come
        // only from the view model streams.
        sliceRecyclerView.setSaveEnabled(false)
        sliceRecyclerView.setAdapter(this.sliceAdapter)
        // Each stream below maps one view model state to one view update; the order of
        // subscription does not set any order of emissions.
        leaderboardMainViewModel.spinnerTypeItems.observe { items ->
            updateLeaderboardTypes(
                items.items, items.selected
            )
        }
        leaderboardMainViewModel.selectedType.observe { leaderboardSpinnerItem ->
            showSelectedLeaderboard(leaderboardSpinnerItem)
        }
        leaderboardMainViewModel.selectedSlice.observe { leaderboardSlice ->
            sliceAdapter.select(leaderboardSlice)
        }
        leaderboardMainViewModel.availableSlices.observe { leaderboardSlices -> updateSlices(leaderboardSlices) }
        leaderboardMainViewModel.showSlices.observe { visible -> sliceRecyclerView.setVisible(visible) }
        leaderboardMainViewModel.showResetAnnouncement.observe { resetAnnouncement ->
            updateResetAnnouncement(resetAnnouncement)
        }
        leaderboardMainViewModel.selfUser.observe { leaderCardState -> renderLeaderCard(leaderCardState) }
        leaderboardMainViewModel.showLocationLabelConfig.observe { userDetailsVisible ->
            leaderboardSelfPositionItemView.setUserDetailsVisible(
                userDetailsVisible
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending tracking events are flushed whenever the screen leaves the foreground.
        leaderboardsTracker.flush()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only follow-toggle results from the profile screen are handled; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && intent != null && "com.meetme.intent.action.TOGGLE_FOLLOW" == intent.action) {
            val profileIntentResult =
                intent.getParcelableExtra<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
            if (profileIntentResult != null) {
                // Asks the view model for the inverse of the follow state reported in the result;
                // the returned stream is subscribed with an empty observer, so its outcome is not
                // shown here.
                leaderboardMainViewModel.followUser(
                    profileIntentResult.tmgUserId,
                    !profileIntentResult.profileType.isFollowing(),
                    null
                ).subscribe(Observers.create())
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Only LeaderboardFragment children receive the callback; other child fragments attached
        // here are left alone.
        if (fragment is LeaderboardFragment) {

            val leaderboardCallback = object : LeaderboardFragment.Callback {
                override fun updateWinnerBackgroundColor(color: Int) {
                    // secondaryAppBarLayout is null until onViewCreated runs, so a color reported
                    // before then is dropped by the safe call.
                    secondaryAppBarLayout?.setBackgroundColor(color)
                }
            }
            fragment.setCallback(
                leaderboardCallback
            )
        }
    }

    private fun showSelectedLeaderboard(
        leaderboardSpinnerItem: Option<LeaderboardSpinnerItem>
    ) {
        // Every type change first clears any winner color and hides the empty view, so each branch
        // below starts from the same state.
        appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        globalEmptyView.visibility = View.GONE

        when (val leaderboardSpinnerItem = leaderboardSpinnerItem.orNull()) {
            // An empty Option means there is no leaderboard to show: the empty view appears and
            // any existing content fragment is removed.
            null -> {
                globalEmptyView.visibility = View.VISIBLE
                FragmentUtils.remove(childFragmentManager, R.id.content)
            }

            is LeaderboardSpinnerItem.Global -> {
                val leaderboardProperties = LeaderboardProperties(
                    leaderboardArgs.isLiveNowNavigateToStream
                )

                // The when over the sort type lists POPULAR and DIAMONDS with no else branch, so
                // each sort type gets exactly one fragment class.
                val leaderboardFragment: LeaderboardFragment = when (leaderboardSpinnerItem.leaderboardType) {
                    LeaderboardSortType.POPULAR -> LeaderboardMostPopularFragment.newInstance(
                        leaderboardProperties
                    )
                    LeaderboardSortType.DIAMONDS -> LeaderboardTopDiamondsFragment.newInstance(
                        leaderboardProperties
                    )
                }

                FragmentUtils.replace(childFragmentManager, leaderboardFragment, R.id.content)
            }
            is LeaderboardSpinnerItem.Contest -> {
                // Contest boards also carry whether the viewer opened them from a banner, which
                // the global boards do not receive.
                val leaderboardProperties = LeaderboardProperties(
                    leaderboardArgs.isLiveNowNavigateToStream, leaderboardSpinnerItem.isBannerClickedByViewer
                )

                FragmentUtils.replace(
                    childFragmentManager,
                    LeaderboardContestsFragment.newInstance(
                        LeaderboardType.Contest(leaderboardSpinnerItem.snsContest.id),
                        leaderboardProperties
                    ),
                    R.id.content
                )
            }
            else -> {
                // Any spinner item type other than Global or Contest is treated as a programming
                // error and crashes.
                throw IllegalStateException("Could not select item: $leaderboardSpinnerItem")
            }

        }
    }

    private val spinnerOnItemSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The adapter's selected position is updated before the view model is told, so the
                // adapter already reflects the choice when the resulting streams emit.
                leaderboardTypeAdapter.selectedPosition = position
                leaderboardMainViewModel.selectType(leaderboardTypeAdapter.getItem(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }

    private fun updateLeaderboardTypes(
        leaderboards: List<LeaderboardSpinnerItem>,
        selected: LeaderboardSpinnerItem?
    ) {
        // The new items are always installed, even when the spinner is then hidden because there
        // is only one item or none.
        leaderboardTypeAdapter.items = leaderboards
        val spinnerParentView = view?.findViewById<View>(R.id.sns_leaderboard_spinner_parent)
        if (leaderboards.size > 1) { // Show leaderboard type spinner only if more than one leaderboard is set
            if (selected != null) {
                // The selected item is located by equality in the new list; with no selection, the
                // spinner position is left unchanged.
                selectLeaderboardPosition(leaderboards.indexOf(selected))
            }
            spinnerParentView?.visibility = View.VISIBLE

            // Horizontal padding on both sides is taken from the left margin, and bottom padding
            // from the bottom margin. For example, leftMargin 16 and bottomMargin 8 give padding
            // 16, 0, 16, 8. Without margin layout params, every value falls back to 0.
            sliceRecyclerView.updatePadding(
                (sliceRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                0,
                (sliceRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (sliceRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        } else {
            spinnerParentView?.visibility = View.GONE
        }
    }

    private fun updateResetAnnouncement(resetAnnouncement: LeaderboardMainViewModel.ResetAnnouncementState) {
        // Only the Show state carries a day of week; any other state hides the notice.
        if (resetAnnouncement is LeaderboardMainViewModel.ResetAnnouncementState.Show) {
            weeklyResetTextView.text = leaderboardWeeklyResetFormatter.formatResetMessage(
                resetAnnouncement.dayOfWeek
            )
            weeklyResetTextView.visibility = View.VISIBLE
        } else {
            weeklyResetTextView.visibility = View.GONE
        }
    }

    private fun selectLeaderboardPosition(index: Int) {
        // The listener is detached while the adapter's position and the spinner selection are set,
        // and is reattached afterwards. This is the only place where spinnerOnItemSelectedListener
        // is installed on the spinner.
        leaderboardsSpinner.onItemSelectedListener = null
        leaderboardTypeAdapter.selectedPosition = index
        leaderboardsSpinner.setSelection(index)
        leaderboardsSpinner.onItemSelectedListener = spinnerOnItemSelectedListener
    }

    private fun updateSlices(slices: List<LeaderboardSlice>) {
        // The adapter always receives the new list. The layout manager's justification is changed
        // only when the list has no more entries than LeaderboardSlice has values. For example,
        // with three enum values, a list of two or three slices takes this branch.
        sliceAdapter.setItems(slices)
        if (slices.size <= LeaderboardSlice.values().size) {
            (sliceRecyclerView.getLayoutManager() as? FlexboxLayoutManager)?.setJustifyContent(
                5
            )
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // childFragmentManager may only be used while the fragment is added, and this hint can
        // arrive before attach.
        if (isAdded) {
            val detail_fragment = childFragmentManager.findFragmentById(R.id.content)
            // When the page becomes visible and already has a content fragment, the app bar is
            // expanded at once with no animation.
            if (isVisibleToUser && detail_fragment != null && detail_fragment.isAdded) {
                appBarLayout.setExpanded(
                    true, false
                )
            }
        }
    }

    private fun renderLeaderCard(leaderCardState: LeaderboardMainViewModel.LeaderCardState) {
        when (leaderCardState) {
            is LeaderboardMainViewModel.LeaderCardState.Hide -> {
                leaderboardSelfPositionItemView.visibility = View.GONE
            }
            is LeaderboardMainViewModel.LeaderCardState.Show -> {
                when (leaderCardState.type) {
                    is LeaderboardType.Global -> {
                        val globalItem =
                            when ((leaderCardState.type as LeaderboardType.Global).leaderboardId) {
                                LeaderboardSortType.POPULAR -> LeaderboardSpinnerItem.popularItem
                                else -> LeaderboardSpinnerItem.diamondsItem
                            }

                        leaderboardSelfPositionItemView.setEarningsIcons(
                            globalItem.imageBackgroundResourceId, globalItem.imageResourceId
                        )
                    }
                    is LeaderboardType.Contest -> {
                        // Contest cards always use the fixed diamond pill and diamond icon,
                        // whatever the contest is.
                        leaderboardSelfPositionItemView.setEarningsIcons(
                            R.drawable.sns_diamond_pill_leaderboards,
                            R.drawable.sns_ic_list_diamond_white
                        )
                    }
                }

                // The card is bound with user details and rank, given its close icon, and made
                // visible last, so it never shows unbound.
                leaderCardState.user.let { userDetails ->
                    leaderboardSelfPositionItemView.let { selfPositionView ->
                        selfPositionView.bind(
                            snsImageLoader, userDetails
                        )
                        selfPositionView.setRank(userDetails.rank)
                        selfPositionView.setCloseIconView(R.drawable.ic_bc_close)
                        selfPositionView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
