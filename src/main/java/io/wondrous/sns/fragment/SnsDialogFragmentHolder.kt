package io.wondrous.sns.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class SnsDialogFragmentHolder<T : DialogFragment, A>(
    private val fragmentManager: FragmentManager,
    private val tag: String
) : SnsFragmentHolder<T, A>() {

    override fun clearFragment() {
        super.clearFragment()
        // After args are reset, any fragment found under the tag gets dismiss() as well; if none is
        // found, nothing more happens.
        this.findFragment()?.dismiss()
    }

    override fun resetFragment() {
        super.resetFragment()
        this.findFragment()?.dismissAllowingStateLoss()
    }

    override fun attachFragment(fragment: T) {
        fragment.show(fragmentManager, tag)
    }

    /**
     * The lookup always uses the tag given at construction.
     */
    override fun findFragment(): T? = fragmentManager.findFragmentByTag(tag) as T?
}
