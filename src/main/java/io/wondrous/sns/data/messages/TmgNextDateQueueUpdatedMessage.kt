package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import messaging.SnsLayouts

/**
 * Only a count: individual queue positions come in TmgNextDateQueueUpdatePersonalMessage.
 */
data class TmgNextDateQueueUpdatedMessage(
    @SerializedName("queueCount") val queueCount: Int
) : SnsLayouts()
