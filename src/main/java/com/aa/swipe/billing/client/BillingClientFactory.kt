package com.aa.swipe.billing.client

import android.content.Context
import com.android.billingclient.api.BillingClient
import app.billing.impl.i_2
import app.billing.impl.n_2

/**
 * Because this is a fun interface, any lambda with this shape can replace Default.
 */
fun interface BillingClientFactory {
    companion object {
        /**
         * Builds a new client on every call rather than reusing one.
         */
        val Default =
            BillingClientFactory { context: Context, listener: n_2 ->
                buildClient(context, listener)
            }

        private fun buildClient(
            context: Context,
            listener: n_2,
        ): BillingClient =
            BillingClient
                .f(context)
                .c(listener)
                .b(
                    i_2
                        .c()
                        .b()
                        .a(),
                ).a()
    }

    fun createClient(
        context: Context,
        listener: n_2,
    ): BillingClient
}
