package com.meetme.util.android

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Puts a fragment into a container of an activity (its support fragment manager) or of a parent fragment
 * (its child fragment manager): `from(activity).fragment(f).tag(t).into(R.id.container)`.
 */
open class FragmentTransactionBuilder protected constructor(private var manager: FragmentManager?) {
    private var fragment: Fragment? = null
    private var tag: String? = null

    companion object {
        private fun managerOf(context: Context?): FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager

        @JvmStatic
        fun from(context: Context?) = FragmentTransactionBuilder(managerOf(context))

        @JvmStatic
        fun from(fragment: Fragment) = FragmentTransactionBuilder(fragment.childFragmentManager)

        @JvmStatic
        fun from(manager: FragmentManager) = FragmentTransactionBuilder(manager)

        @JvmStatic
        fun of(manager: FragmentManager) = from(manager)

        @JvmStatic
        fun create(context: Context?) = from(context)

        @JvmStatic
        fun builder(context: Context?) = from(context)

        @JvmStatic
        fun with(context: Context?) = from(context)
    }

    /** Hosts the fragment in [activity]. */
    fun host(activity: FragmentActivity) = apply { manager = activity.supportFragmentManager }
    fun withHost(activity: FragmentActivity) = host(activity)
    fun from(activity: FragmentActivity) = host(activity)
    fun activity(activity: FragmentActivity) = host(activity)
    fun setActivity(activity: FragmentActivity) = host(activity)
    fun withActivity(activity: FragmentActivity) = host(activity)

    /** Hosts the fragment as a child of [parent]. */
    fun parent(parent: Fragment) = apply { manager = parent.childFragmentManager }
    fun withParent(parent: Fragment) = parent(parent)
    fun setOwner(parent: Fragment) = parent(parent)
    fun withOwner(parent: Fragment) = parent(parent)
    fun forFragment(parent: Fragment) = parent(parent)

    fun manager(manager: FragmentManager) = apply { this.manager = manager }
    fun fragmentManager(manager: FragmentManager) = manager(manager)

    fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
    fun withFragment(fragment: Fragment) = fragment(fragment)
    fun setFragment(fragment: Fragment) = fragment(fragment)
    fun add(fragment: Fragment) = fragment(fragment)

    fun tag(tag: String?) = apply { this.tag = tag }
    fun withTag(tag: String?) = tag(tag)

    private fun requireManager() = checkNotNull(manager) { "No activity or parent fragment to host the fragment" }

    fun findFragmentById(@IdRes containerId: Int): Fragment? = requireManager().findFragmentById(containerId)

    /**
     * Replaces the content of [containerId] with the fragment, unless a fragment with the same tag is
     * already there (kept across recreation); returns the fragment shown.
     */
    fun into(@IdRes containerId: Int): Fragment {
        val fm = requireManager()
        tag?.let { fm.findFragmentByTag(it) }?.let { return it }
        val fragment = checkNotNull(fragment) { "No fragment to add" }
        fm.beginTransaction().replace(containerId, fragment, tag).commit()
        return fragment
    }

    fun addTo(@IdRes containerId: Int) = into(containerId)
    fun commit(@IdRes containerId: Int) = into(containerId)
    fun add(@IdRes containerId: Int) = into(containerId)
    fun replace(@IdRes containerId: Int) = into(containerId)

    /** The fragment already in [containerId], or the new one added there (of the type the caller expects). */
    fun <T : Fragment> findOrAdd(@IdRes containerId: Int): T = (findFragmentById(containerId) ?: into(containerId)) as T
}

/** The same builder under the name some screens use. */
class FragmentBuilder private constructor(manager: FragmentManager?) : FragmentTransactionBuilder(manager) {
    companion object {
        @JvmStatic
        fun builder(context: Context?) = FragmentBuilder((context as? FragmentActivity)?.supportFragmentManager)

        @JvmStatic
        fun newInstance() = FragmentBuilder(null)
    }
}
