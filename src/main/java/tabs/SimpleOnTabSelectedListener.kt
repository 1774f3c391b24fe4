package tabs

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener whose callbacks all do nothing, so users override only the ones they need.
 */
interface SimpleOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
