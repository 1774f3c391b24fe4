/*
 * Lets a component expose a BroadcastCallback, or null when it has none.
 */
package io.wondrous.sns

interface BroadcastCallbackProvider {
    fun getBroadcastCallback(): BroadcastCallback?
}
