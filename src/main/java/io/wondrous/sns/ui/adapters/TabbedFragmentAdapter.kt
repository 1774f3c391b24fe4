package io.wondrous.sns.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A pager adapter of tab fragments (no file held this class; written from FansPagerAdapter, its one
 * subclass): it keeps the fragment of the page currently shown.
 */
abstract class TabbedFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The fragment of the page shown, set when the pager makes a page primary. */
    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        currentFragment = obj as Fragment
    }
}
