/*
 * Owns one composite listener and an optional host, and asks the host to rebuild the menu on the
 * main thread when the host or the listener set changes. A pending request is removed before a new
 * one is posted, so a burst of changes within one main-loop turn leads to a single rebuild.
 */
package sns.menu

import android.os.Handler
import android.os.Looper

class SnsOptionsMenuSimpleCallback : SnsOptionsMenuCallback {

    private var host: SnsOptionsMenuHost? = null

    private val compositeListener = SnsOptionsMenuCompositeListener()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reads the host when it runs, not when it is posted, so it uses the latest host, and it does
     * nothing if none is set.
     */
    private val invalidateRunnable = Runnable { optionsMenuHost?.invalidateOptionsMenu(compositeListener) }

    override var optionsMenuHost: SnsOptionsMenuHost?
        get() = host
        set(value) {
            host = value
            // Clearing the host to null still posts a request, which then finds no host and does
            // nothing.
            invalidateOptionsMenu()
        }

    override fun invalidateOptionsMenu() {
        handler.removeCallbacks(invalidateRunnable)
        handler.post(invalidateRunnable)
    }

    override fun registerOptionsMenuListener(listener: SnsOptionsMenuListener) {
        compositeListener.addListener(listener)
        // Adding or removing a listener changes what the menu shows, so both paths request a
        // rebuild.
        invalidateOptionsMenu()
    }

    override fun unregisterOptionsMenuListener(listener: SnsOptionsMenuListener) {
        compositeListener.removeListener(listener)
        invalidateOptionsMenu()
    }
}
