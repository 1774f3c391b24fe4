/*
 * Gson body for reporting a call, and because its fields are private, callers can only construct
 * it and serialize it.
 */
package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

class ReportRequest(
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("callId")
    private val callId: String,
    @SerializedName("reportFile")
    private val reportFile: String?
)
