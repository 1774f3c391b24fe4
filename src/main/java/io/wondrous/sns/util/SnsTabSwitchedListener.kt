package io.wondrous.sns.util

import com.google.android.material.tabs.TabLayout

abstract class SnsTabSwitchedListener : TabLayout.OnTabSelectedListener {
    @Volatile
    var currentTab: TabLayout.Tab? = null

    abstract fun onTabSwitched(fromTab: TabLayout.Tab, toTab: TabLayout.Tab)

    override fun onTabReselected(tab: TabLayout.Tab?) {
        currentTab = null
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        this.currentTab = tab
    }

    override fun onTabSelected(toTab: TabLayout.Tab?) {
        // Consume the tab that was unselected right before this selection
        val currentTab = this.currentTab
        // Cleared so a stale tab is never paired with a later selection.
        this.currentTab = null

        // Valid positions within the layout of the selected tab
        val tabsIsWithinBounds = 0 until (toTab?.parent?.getTabCount() ?: 0)

        // beware of null types and handle them all before affecting implementation
        if (currentTab != null && toTab != null && currentTab != toTab && currentTab.position != toTab.position && currentTab.parent != null && toTab.parent != null) {
            if (currentTab.parent != toTab.parent) {
                // switching between different TabLayouts is ignored
                return
            }
            // Both positions are checked against the tab count of the selected tab's layout.
            if (tabsIsWithinBounds.contains(currentTab.position) && tabsIsWithinBounds.contains(toTab.position)) {
                onTabSwitched(currentTab, toTab)
            }
        }
    }
}
