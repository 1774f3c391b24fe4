/*
 * Retrofit endpoint that fetches the balance for the given currency code as a Single.
 */
package io.wondrous.sns.api.tmg.economy

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TmgEconomyApi {

    @GET("economy/me/balance/{currency}")
    fun getBalance(@Path("currency") currency: String): Single<TmgCurrencyBalance>
}
