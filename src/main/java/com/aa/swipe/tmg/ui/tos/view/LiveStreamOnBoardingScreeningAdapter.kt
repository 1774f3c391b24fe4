/*
 * Supplies a ViewPager2 with pageCount onboarding pages. Each position gets a new
 * LiveStreamOnBoardingScreeningFragment, told through setPage which page layout to show.
 */
package com.aa.swipe.tmg.ui.tos.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LiveStreamOnBoardingScreeningAdapter(
    fragment: Fragment,
    private val pageCount: Int,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        val fragment = LiveStreamOnBoardingScreeningFragment()
        fragment.setPage(position)
        return fragment
    }
}
