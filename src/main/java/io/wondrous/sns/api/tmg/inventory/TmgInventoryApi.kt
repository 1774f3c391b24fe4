package io.wondrous.sns.api.tmg.inventory

import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponse
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import nj.f_2
import nj.h_2
import retrofit2.http.GET
import retrofit2.http.Path

interface TmgInventoryApi {

    /**
     * Returns item counts per product SKU for the given user.
     */
    @GET("/inventory/{tmgUserId}/counts")
    fun getUserInventory(
        @Path("tmgUserId") tmgUserId: String
    ) : h_2<TmgInventoryResponse>

    @GET("/vip")
    fun getVipStatus() : f_2<TmgVipStatus>
}
