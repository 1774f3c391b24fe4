/*
 * Declares the user's inventory, which may emit null, and a VIP status stream, both as
 * Observables.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.inventory.VipStatus
import io.reactivex.Observable

interface InventoryRepository {

    fun getUserInventory(): Observable<UserInventory?>
    /**
     * Returns Unit, so callers see reloaded data only through getUserInventory.
     */
    fun forceReload()
    fun vipStatus(): Observable<VipStatus>
}
