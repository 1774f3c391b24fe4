/*
 * Gson body carrying whether the user accepts video calls.
 */
package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

data class VideoCallSettingsRequest(
        @SerializedName("acceptVideoCalls")
        val acceptVideoCalls: Boolean)
