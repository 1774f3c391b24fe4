/*
 * Fans one menu item click out to a set of registered listeners.
 */
package io.wondrous.sns.ui.views.menu

import android.view.MenuItem

class OnMenuItemCompositeClickListener : MenuItem.OnMenuItemClickListener {

    private val listeners = mutableSetOf<MenuItem.OnMenuItemClickListener>()

    fun addListener(listener: MenuItem.OnMenuItemClickListener) {
        listeners.add(listener)
    }

    /**
     * Stops at the first listener that returns true, so later listeners are not called; an empty
     * set returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        listeners.isNotEmpty() && listeners.any { it.onMenuItemClick(item) }
}
