/*
 * Gson-mapped video call settings holding only whether video calls are accepted.
 */
package io.wondrous.sns.api.tmg.videocall.response

import com.google.gson.annotations.SerializedName

data class TmgVideoCallSettingsResponse(
    @SerializedName("acceptVideoCalls")
    val acceptVideoCalls: Boolean
)
