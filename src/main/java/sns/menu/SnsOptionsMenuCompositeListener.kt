/*
 * Fans each options menu callback out to a list of listeners in the order they were added, so
 * several parts can share one menu.
 */
package sns.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

class SnsOptionsMenuCompositeListener : SnsOptionsMenuListener{
    /**
     * Duplicates are kept, so a listener added twice is called twice, and each remove call drops
     * one occurrence.
     */
    private val listeners: MutableList<SnsOptionsMenuListener> = mutableListOf()

    fun addListener(listener: SnsOptionsMenuListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SnsOptionsMenuListener) {
        listeners.remove(listener)
    }

    override fun onCreateMenu(inflater: MenuInflater, menu: Menu) {
        for (listener in listeners) {
            listener.onCreateMenu(inflater, menu)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // any stops at the first listener that returns true, so later listeners never see a click
        // that is already handled; with no listeners the result is false.
        return listeners.any { it.onMenuItemClick(item) }
    }

    override fun onPrepareMenu(menu: Menu) {
        for (listener in listeners) {
            listener.onPrepareMenu(menu)
        }
    }
}
