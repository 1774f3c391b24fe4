/*
 * Retrofit interface that fetches subscription transactions as a TransactionsGetResponse,
 * optionally filtered by one transaction id.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionTransactionsApi {
    /**
     * A null transactionId leaves the TransactionId query parameter out of the URL.
     */
    @GET(value = "/api/subscription/transactions")
    @KotlinxSerializationApi
    suspend fun getSubscriptionTransactions(@Query(value = "TransactionId") transactionId: Int? = null): Response<TransactionsGetResponse>
}
