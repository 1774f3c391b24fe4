/*
 * Single-method factory that creates a Play Billing client from a context and a purchase listener,
 * so another factory can replace the default one.
 */
package com.aa.swipe.billing.client

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

fun interface BillingClientFactory {
    companion object {
        /**
         * The lambda delegates to buildClient, so every call builds a new client wired to the
         * given listener.
         */
        val Default =
            BillingClientFactory { context: Context, listener: PurchasesUpdatedListener ->
                buildClient(context, listener)
            }

        private fun buildClient(
            context: Context,
            listener: PurchasesUpdatedListener,
        ): BillingClient =
            BillingClient
                .newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(
                    PendingPurchasesParams
                        .newBuilder()
                        .enableOneTimeProducts()
                        .build(),
                ).build()
    }

    fun createClient(
        context: Context,
        listener: PurchasesUpdatedListener,
    ): BillingClient
}
