/*
 * Contract for requesting options menu rebuilds through a host and for registering listeners that
 * fill and handle the menu.
 */
package sns.menu

interface SnsOptionsMenuCallback {

    var optionsMenuHost: SnsOptionsMenuHost?

    fun invalidateOptionsMenu()

    fun registerOptionsMenuListener(listener: SnsOptionsMenuListener)

    fun unregisterOptionsMenuListener(listener: SnsOptionsMenuListener)
}
