/*
 * Request body serialized as JSON under the device_id and user_id keys.
 */
package io.wondrous.sns.api.tmg.devicecheck

import com.google.gson.annotations.SerializedName

data class NonceRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("user_id") val userId: String
)
