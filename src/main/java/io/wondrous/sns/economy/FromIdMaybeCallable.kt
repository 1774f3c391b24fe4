/*
 * Defers looking up a PurchasableMenuTab by its id until call() runs.
 */
package io.wondrous.sns.economy

import java.util.concurrent.Callable

private class FromIdMaybeCallable(val id: String) : Callable<PurchasableMenuTab> {
    override fun call(): PurchasableMenuTab = PurchasableMenuTab.fromId(id)
}
