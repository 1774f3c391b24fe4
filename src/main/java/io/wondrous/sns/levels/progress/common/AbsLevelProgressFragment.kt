/*
 * Builds the level progress screen: it shows the user's points, the points needed for the next
 * level, a progress bar, a row of tabs for level groups and a rewards list for the selected group.
 * Each view is bound in onViewCreated to a LiveData of the injected LevelProgressViewModel through
 * observers tied to the view lifecycle. Selecting a tab writes back to the view model, and the
 * view model's rewards data then updates the header and rewards adapters. Subclasses supply only
 * the custom view for each group tab and may override how level info is opened.
 */
package io.wondrous.sns.levels.progress.common

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.levels.info.LevelInfoNavigator
import io.wondrous.sns.levels.progress.LevelRewardsAdapter
import io.wondrous.sns.levels.progress.UserLevelGroup
import io.wondrous.sns.levels.util.setLevelProgress
import io.wondrous.sns.theme.SnsThemedFragment
import io.wondrous.sns.ui.adapters.TextViewRecyclerAdapter
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.util.extensions.findTabByTag
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import com.aa.swipe.R
import tabs.SimpleOnTabSelectedListener
import com.squareup.phrase.Phrase
import tracking.Tracker
import app.ui.res.ViewUtils

abstract class AbsLevelProgressFragment : SnsThemedFragment() {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @ViewModel
    lateinit var viewModel: LevelProgressViewModel

    @Inject
    lateinit var navigator: LevelInfoNavigator

    @Inject
    lateinit var pointsFormatter: LevelProgressPointsFormatter

    lateinit var groupTabView: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside a dialog the info button replaces the options menu
        setHasOptionsMenu(parentFragment !is DialogFragment)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_levels_progress_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_info) {
            openLevelInfo()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val infoButton: View = view.findViewById(R.id.sns_level_info_button)!!
        // Shown only inside a dialog, the mirror of setHasOptionsMenu in onCreate, so level info
        // is reached from exactly one place: either the menu item or this button.
        infoButton.visibility = if (parentFragment is DialogFragment) View.VISIBLE else View.GONE
        ViewUtils.setOnClickListener(infoButton, View.OnClickListener {
            openLevelInfo()
        })

        val pointsToNextLevelView = view.findViewById<TextView>(R.id.sns_level_indicator_points_to_next_level)!!

        val pointsView = view.findViewById<TextView>(R.id.sns_level_points)!!
        val progressBar = view.findViewById<SnsSegmentedProgressView>(R.id.sns_level_progress_bar)!!

        val color1 = ContextCompat.getColor(requireContext(), R.color.sns_tools_menu_streamer_progress_bar_start)
        val color2 = ContextCompat.getColor(requireContext(), R.color.sns_tools_menu_streamer_progress_bar_end)
        // One segment with a gradient between the start and end colours; setLevelProgress later
        // fills it from the user level.
        progressBar.setSegments(listOf(SnsSegmentedProgressView.Segment(color1, color2, 0)))

        groupTabView = view.findViewById(R.id.sns_level_groups)!!
        val headerAdapter = TextViewRecyclerAdapter(R.layout.sns_level_rewards_header, R.id.sns_level_rewards_header)
        val rewardsAdapter = LevelRewardsAdapter(imageLoader)

        // The header adapter is added first, so its row sits above the reward items in the
        // combined list.
        val combinedAdapter = MergeAdapter()
        combinedAdapter.addAdapter(headerAdapter)
        combinedAdapter.addAdapter(rewardsAdapter)

        val groupRewardsList = view.findViewById<RecyclerView>(R.id.sns_level_group_rewards_list)!!
        groupRewardsList.adapter = combinedAdapter
        (groupRewardsList.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return combinedAdapter.getSpanSize(position)
            }
        }

        groupTabView.addOnTabSelectedListener(object : SimpleOnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast holds because addGroupTab tags every tab with its LevelGroup. The view
                // model then drives the rewards header and list for that group.
                val userLevelGroup = tab.tag as LevelGroup
                viewModel.setSelectedLevelGroup(userLevelGroup)
            }
        })

        // Any error is fatal to the screen: it is tracked, a toast is shown and the host activity
        // is finished.
        viewModel.errors.observeSafe {
            tracker.trackException(it)
            ToastUtils.show(requireContext(), R.string.error_unexpected)
            requireActivity().finish()
        }
        viewModel.pointsToNextLevelVisibility.observeSafe {
            pointsToNextLevelView.setVisible(it)
        }
        viewModel.pointsToNextLevel.observeSafe {
            pointsToNextLevelView.text = getString(
                R.string.sns_viewer_points_to_next_level,
                pointsFormatter.formatPoints(it.first),
                it.second)
        }
        // Plain observe, so a null points value reaches formatPoints, which returns null and
        // clears the text.
        viewModel.currentPoints.observe {
            pointsView.text = pointsFormatter.formatPoints(it)
        }
        viewModel.userLevel.observeSafe {
            progressBar.setLevelProgress(it)
        }
        viewModel.allVisibleUserLevelGroups.observeSafe {
            // Tabs are rebuilt from scratch on each emission, so a new group list never appends
            // duplicates to the old tabs.
            groupTabView.removeAllTabs()
            it.forEach { user ->
                addGroupTab(groupTabView, user)
            }
            configureTabMode(groupTabView)
        }
        viewModel.currentUserLevelGroup.observeSafe {
            // If no tab carries this group, nothing is selected.
            groupTabView.findTabByTag(it.levelGroup)?.select()
        }
        viewModel.selectedLevelGroupRewardsText.observe {
            // A null group name gives a null header text.
            headerAdapter.text = buildRewardsHeader(it)
        }
        viewModel.rewardsForSelectedLevelGroup.observe {
            // A null rewards list is shown as an empty list.
            rewardsAdapter.setItems(it ?: emptyList())
        }
    }

    /**
     * Called once per group on each rebuild; the returned view becomes the tab's custom view.
     */
    abstract fun createGroupTabView(tabLayout: TabLayout, userLevelGroup: UserLevelGroup): View

    private fun addGroupTab(tabs: TabLayout, userLevelGroup: UserLevelGroup) {
        val groupTabContentView = createGroupTabView(tabs, userLevelGroup)
        // Locked groups are drawn at half opacity.
        groupTabContentView.alpha = if (userLevelGroup.isUnlocked) 1.0f else 0.5f
        val tab = tabs.newTab()
            .setTag(userLevelGroup.levelGroup)
            .setCustomView(groupTabContentView)
            .setText(userLevelGroup.levelGroup.name)
        tabs.addTab(tab)
    }

    private fun configureTabMode(tabs: TabLayout) {
        val tabCount = tabs.tabCount
        // With 3 tabs or fewer they are fixed and centred. Otherwise the medium badge width times
        // the count is compared with the screen width: at 200 px per badge on a 1080 px screen, 5
        // tabs (1000 px) stay fixed and fill the width, and 6 tabs (1200 px) become scrollable.
        if (tabCount <= 3) {
            tabs.tabMode = TabLayout.MODE_FIXED
            tabs.tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            val tabWidth = tabs.resources.getDimensionPixelSize(R.dimen.sns_levels_badge_size_medium)
            val totalWidth = tabWidth * tabCount
            if (totalWidth >= tabs.resources.displayMetrics.widthPixels) {
                tabs.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tabs.tabMode = TabLayout.MODE_FIXED
                tabs.tabGravity = TabLayout.GRAVITY_FILL
            }
        }
    }

    private fun buildRewardsHeader(levelGroup: String?): CharSequence? {
        // Returns null when there is no group name. Otherwise the name fills the LEVEL_GROUP key
        // of the header template.
        return levelGroup?.let {
            Phrase
                .from(requireContext(), R.string.sns_level_rewards_header_format)
                .put(LEVEL_GROUP, levelGroup)
                .format()
        }
    }

    /**
     * Open so that subclasses can route level info elsewhere. Both the menu item and the in-view
     * button come here.
     */
    open fun openLevelInfo() = navigator.navigateToLevelInfo()

    private inline fun <T> LiveData<T>.observe(crossinline onChanged: (T) -> Unit) {
        // Bound to viewLifecycleOwner, so observers stop when the view is destroyed and are
        // registered again for a recreated view, without being stacked.
        observe(viewLifecycleOwner, Observer { onChanged(it) })
    }

    // Skips null values
    private inline fun <T> LiveData<T>.observeSafe(crossinline onChanged: (T) -> Unit) {
        observe { if (it != null) onChanged(it) }
    }

    companion object {
        private const val LEVEL_GROUP = "level_group"
    }
}
