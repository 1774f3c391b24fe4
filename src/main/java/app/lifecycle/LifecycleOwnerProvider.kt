/*
 * Abstraction that supplies a LifecycleOwner to code needing lifecycle events.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerProvider {
    fun get(): LifecycleOwner
}
