/*
 * Keeps one fragment of type T in the container view contentId through the given FragmentManager.
 * attach adds it, findFragment looks it up by that container id, and clearFragment runs the base
 * cleanup and then removes whatever fragment findFragment returns.
 */
package io.wondrous.sns.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class SnsSimpleFragmentHolder<T : Fragment, A : Any>(
    private val fragmentManager: FragmentManager,
    @IdRes private val contentId: Int
) : SnsFragmentHolder<T, A>() {

    override fun attach(fragment: T) {
        fragmentManager.beginTransaction()
            .add(contentId, fragment)
            .k()
    }

    override fun clearFragment() {
        super.clearFragment()
        val fragment = findFragment()
        if (fragment != null) {
            fragmentManager.beginTransaction()
                .remove(fragment)
                .k()
        }
    }

    override fun findFragment(): T? {
        // Returns null while the container holds no fragment.
        return fragmentManager.findFragmentById(contentId) as T?
    }
}
