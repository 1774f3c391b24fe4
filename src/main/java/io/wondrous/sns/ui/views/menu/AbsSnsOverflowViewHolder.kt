/*
 * Base holder for overflow menu rows bound to a MenuItem, plus a helper that removes a view from
 * its parent.
 */
package io.wondrous.sns.ui.views.menu

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder

abstract class AbsSnsOverflowViewHolder(view: View) : RecyclerListViewHolder<MenuItem>(view) {
    abstract fun bindMenuItem()
}

fun View.detachFromParent() {
    val parent = this.parent
    if (parent is ViewGroup) parent.removeView(this)
}
