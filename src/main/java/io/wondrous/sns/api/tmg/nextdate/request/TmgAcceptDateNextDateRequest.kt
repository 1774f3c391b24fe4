/*
 * Gson request body carrying one user network id under the key "userNetworkId".
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgAcceptDateNextDateRequest(
    @SerializedName("userNetworkId") private val userNetworkId: String
)
