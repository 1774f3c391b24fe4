/*
 * Supplies the process-wide LifecycleOwner from androidx ProcessLifecycleOwner for the whole app
 * process.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class ProcessLifecycleOwnerProvider : LifecycleOwnerProvider {
    override fun get(): LifecycleOwner {
        return ProcessLifecycleOwner.get()
    }
}
