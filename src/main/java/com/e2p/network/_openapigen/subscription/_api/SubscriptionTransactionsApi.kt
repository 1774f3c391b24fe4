/*
 * Declares a Retrofit suspend GET for subscription transactions, decoding into the
 * billing-presentation TransactionsGetResponse wrapped in Response.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.TransactionsGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Response type: Response<TransactionsGetResponse>
 */
interface SubscriptionTransactionsApi {
    /**
     * A null transactionId drops the TransactionId query parameter, so the request carries no
     * query string.
     */
    @KotlinxSerializationApi
    @GET( "/api/subscription/transactions")
    suspend fun getSubscriptionTransactions(
        @Query("TransactionId") transactionId: Int? = null,
    ): Response<TransactionsGetResponse>
}
