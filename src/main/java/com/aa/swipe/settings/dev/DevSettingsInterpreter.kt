/*
 * Declares the user actions a developer settings screen passes to its handler.
 */
package com.aa.swipe.settings.dev

interface DevSettingsInterpreter {
    fun doneSelected()
    fun resetAndHideSelected()
    fun resetSelected()
    fun showFeatureFlags()
    fun showNavigationOrder()
    fun goBackSelected()
}
