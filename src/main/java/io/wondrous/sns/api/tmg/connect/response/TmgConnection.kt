/*
 * Gson model of one connection, identified only by its type.
 */
package io.wondrous.sns.api.tmg.connect.response

import com.google.gson.annotations.SerializedName

data class TmgConnection(
    @SerializedName("type") val type: String
)
