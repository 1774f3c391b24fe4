/*
 * Callback that is handed a Menu to prepare.
 */
package io.wondrous.sns.ui.views.menu

import android.view.Menu

interface OnMenuPrepareListener {

    fun onPrepareMenu(menu: Menu)
}
