/*
 * Retrofit endpoint that redeems a claim code by POSTing its name and yields, once, the granted
 * products and balances.
 */
package io.wondrous.sns.api.tmg.claimcode

import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeRequest
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TmgClaimCodeApi {

    @POST("/claim-codes")
    fun claimCode(@Body codeName: TmgClaimCodeRequest): Single<TmgClaimCodeResponse>
}
