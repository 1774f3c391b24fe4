/*
 * Shows one page per FavoritesTab constant in a ViewPager2 and labels a TabLayout to match through
 * TabLayoutMediator. Both the page adapter and the tab labels map a position to a constant by
 * indexing FavoritesTab.values(), so a constant's ordinal is its page position. The requested tab
 * from the arguments is turned into a page the same way.
 */
package io.wondrous.sns.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.wondrous.sns.fragment.SnsFragment

/**
 * The followers and following lists as two tabs. The tab to open on comes in the arguments
 * ([argumentsFor]); without one the first tab shows.
 */
class FavoritesFragment : SnsFragment() {

    companion object {
        /**
         * Key under which argumentsFor stores the tab and onViewCreated reads it back. newInstance
         * attaches no arguments, so a tab is only chosen when this bundle is set as the fragment's
         * arguments.
         */
        private const val ARG_TAB = "favorites:args:tab"

        @JvmStatic
        fun newInstance() = FavoritesFragment()

        @JvmStatic
        fun argumentsFor(tab: FavoritesTab?): Bundle = Bundle().apply { putSerializable(ARG_TAB, tab) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Declaration order sets page order. A new constant needs a branch in both exhaustive when
        // expressions below before this compiles.
        val tabs = FavoritesTab.values()
        val pager = view.findViewById<ViewPager2>(R.id.sns_favorites_pager)!!
        // FragmentStateAdapter(this) hosts the pages as child fragments of this fragment, making a
        // new fragment per position.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = when (tabs[position]) {
                FavoritesTab.FOLLOWERS -> FollowersFragment()
                FavoritesTab.FOLLOWING -> FollowingFragment()
            }
        }
        // attach() must come after the adapter is set, because the mediator reads the pager's
        // adapter when it attaches.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.sns_favorites_tabs)!!, pager) { tab, position ->
            tab.setText(
                when (tabs[position]) {
                    FavoritesTab.FOLLOWERS -> R.string.sns_favorites_tab_followers
                    FavoritesTab.FOLLOWING -> R.string.sns_favorites_tab_following
                }
            )
        }.attach()
        // Only the first creation opens the requested tab; a recreated pager keeps its own page.
        if (savedInstanceState == null) {
            (arguments?.getSerializable(ARG_TAB) as? FavoritesTab)?.let { pager.setCurrentItem(it.ordinal, false) }
        }
    }
}
