package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface SubscriptionTransactionsApi {
    @f_2(value = "/api/subscription/transactions")
    @KotlinxSerializationApi
    suspend fun getSubscriptionTransactions(@t_2(value = "TransactionId") transactionId: Int? = null): w_2<TransactionsGetResponse>
}
