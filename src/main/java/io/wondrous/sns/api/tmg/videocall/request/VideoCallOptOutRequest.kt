/*
 * Gson body for opting out, which carries a timeout in seconds.
 */
package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

data class VideoCallOptOutRequest(
        @SerializedName("timeoutSecs")
        val timeoutSecs: Long)
