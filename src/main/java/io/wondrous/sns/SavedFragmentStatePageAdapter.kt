/*
 * Subclass of s_2 that keeps a SparseArray from position to the Fragment returned by j, dropping
 * that position's entry before delegating b.
 */
package io.wondrous.sns

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.s_2

abstract class SavedFragmentStatePageAdapter(fragmentManager: FragmentManager) : s_2(fragmentManager) {

    private val fragments = SparseArray<Fragment>()

    override fun b(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.b(container, position, `object`)
    }

    override fun j(container: ViewGroup, position: Int): Any {
        val fragment = super.j(container, position) as Fragment
        // Keyed by position, so a second call for the same position replaces the fragment stored
        // earlier; the cast fails if the superclass returns a non-Fragment.
        fragments.put(position, fragment)
        return fragment
    }
}
