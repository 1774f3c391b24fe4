/*
 * Forwards a menu prepare callback to each registered listener in the order first added; adding a
 * listener twice keeps it once.
 */
package io.wondrous.sns.ui.views.menu

import android.view.Menu

class OnMenuPrepareCompositeListener : OnMenuPrepareListener {

    private val listeners = mutableSetOf<OnMenuPrepareListener>()

    fun addListener(listener: OnMenuPrepareListener) {
        listeners.add(listener)
    }

    override fun onPrepareMenu(menu: Menu) {
        listeners.forEach { it.onPrepareMenu(menu) }
    }
}
