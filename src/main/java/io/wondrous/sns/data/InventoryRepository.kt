package io.wondrous.sns.data

import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.inventory.VipStatus
import nj.f_2

interface InventoryRepository {

    /**
     * The inventory may be null.
     */
    fun getUserInventory(): f_2<UserInventory?>
    /**
     * Returns nothing, so a caller cannot wait on the reload. Read through getUserInventory
     * afterwards.
     */
    fun forceReload()
    fun vipStatus(): f_2<VipStatus>
}
