/*
 * Callbacks for building a menu, preparing it before it is shown and handling item clicks, where
 * the click result reports handling.
 */
package sns.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

interface SnsOptionsMenuListener {
    fun onCreateMenu(inflater: MenuInflater, menu: Menu)
    fun onMenuItemClick(item: MenuItem): Boolean
    fun onPrepareMenu(menu: Menu)
}
