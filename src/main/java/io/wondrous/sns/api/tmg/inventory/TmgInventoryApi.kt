/*
 * Declares Retrofit calls to the inventory service: item counts for a given user id as a Single,
 * and VIP status, with no parameters, as an Observable.
 */
package io.wondrous.sns.api.tmg.inventory

import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponse
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TmgInventoryApi {

    @GET("/inventory/{tmgUserId}/counts")
    fun getUserInventory(
        @Path("tmgUserId") tmgUserId: String
    ) : Single<TmgInventoryResponse>

    @GET("/vip")
    fun getVipStatus() : Observable<TmgVipStatus>
}
