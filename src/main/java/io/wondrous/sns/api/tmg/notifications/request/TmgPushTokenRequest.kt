/*
 * Gson request body for both push token calls; active defaults to true, and a null appName is left
 * out by Gson's default settings.
 */
package io.wondrous.sns.api.tmg.notifications.request

import com.google.gson.annotations.SerializedName

data class TmgPushTokenRequest(
    @SerializedName("token") private val token: String,
    @SerializedName("active") private val isActive: Boolean = true,
    @SerializedName("app") private val appName: String? = null
)
