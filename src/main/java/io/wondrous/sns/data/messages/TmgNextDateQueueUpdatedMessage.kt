/*
 * Carries only a queue count, read by Gson from the queueCount key.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgNextDateQueueUpdatedMessage(
    @SerializedName("queueCount") val queueCount: Int
) : TmgNextDateRealtimeMessage()
