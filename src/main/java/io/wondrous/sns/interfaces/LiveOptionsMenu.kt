package io.wondrous.sns.interfaces

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

/**
 * The options menu of the live broadcast screen, implemented by the host activity and forwarded
 * to by LiveBroadcastFragment.
 */
interface LiveOptionsMenu {

    fun onCreateMenu(inflater: MenuInflater, menu: Menu)

    /**
     * Returns whether the click was handled.
     */
    fun onMenuItemClick(item: MenuItem): Boolean

    fun onPrepareMenu(menu: Menu)
}
