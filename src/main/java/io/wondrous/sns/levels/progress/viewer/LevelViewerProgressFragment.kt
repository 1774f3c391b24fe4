/*
 * Shows one user's level progress as tabs of level groups, building on the shared level-progress
 * fragment. Each group tab gets a custom view with the group badge and the user's rank in that
 * group. Tabs start scaled down and animate to full size when selected, and back when unselected.
 * The view model's selected group drives the title text, and the tab listener added in
 * onViewCreated is removed again in onDestroyView.
 */
package io.wondrous.sns.levels.progress.viewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.aa.swipe.R
import io.wondrous.sns.di.getSnsFragmentComponent
import io.wondrous.sns.levels.progress.UserLevelGroup
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment
import io.wondrous.sns.util.extensions.inflate

class LevelViewerProgressFragment : AbsLevelProgressFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = newInstanceForUser("me")

        @JvmStatic
        fun newInstanceForUser(userId: String) =
            LevelViewerProgressFragment().apply {
                arguments = Bundle().apply {
                    // Keeping the id in the arguments bundle lets it survive fragment recreation.
                    putString("arg_user_id", userId)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val levelNameTextView = view.findViewById<TextView>(R.id.sns_level_title)!!

        viewModel.selectedUserLevelGroup.observe(viewLifecycleOwner, Observer {
            // Null groups are ignored, so the title keeps its previous text.
            it?.let { group ->
                levelNameTextView.text = group.levelGroup.name
            }
        })


        // Selection animates to full size and unselection back to 0.67, the same scale each tab
        // view is created with; reselecting changes nothing.
        groupTabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.animate()?.apply {
                    scaleX(1.0f)
                    scaleY(1.0f)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.animate()?.apply {
                    scaleX(0.67f)
                    scaleY(0.67f)
                }
            }
        })
    }


    override fun createGroupTabView(
        tabLayout: TabLayout,
        userLevelGroup: UserLevelGroup
    ): View {

        val customView = tabLayout.inflate(R.layout.sns_level_viewer_group, false)

        // Starts at the unselected scale so new tabs match the onTabUnselected animation target.
        customView.scaleX = 0.67f
        customView.scaleY = 0.67f

        val badgeImageView: ImageView = customView.findViewById(R.id.sns_level_group_badge)!!
        badgeImageView.contentDescription = userLevelGroup.levelGroup.name
        imageLoader.loadImage(userLevelGroup.imageUrlOverride, badgeImageView)

        val currentLevelTextView: TextView = customView.findViewById(R.id.sns_viewer_level_rank)!!
        // Groups where the user has no level show no rank label at all rather than an empty one.
        if (userLevelGroup.userLevelInGroup != null) {
            currentLevelTextView.text = userLevelGroup.userLevelInGroup
        } else {
            currentLevelTextView.visibility = View.GONE
        }

        return customView
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are in place before the base
        // class's attach code runs.
        getSnsFragmentComponent().levelViewerProgressComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_fragment_level_viewer_progress, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the listener added in onViewCreated so a recreated view does not gain a second
        // one.
        groupTabView.clearOnTabSelectedListeners()
    }


}
