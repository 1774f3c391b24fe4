/*
 * Contract for the side that rebuilds the menu, given the listener that drives it.
 */
package sns.menu

interface SnsOptionsMenuHost {
    fun invalidateOptionsMenu(listener: SnsOptionsMenuListener)
}
