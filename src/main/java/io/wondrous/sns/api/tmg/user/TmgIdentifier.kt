/*
 * Gson-mapped response whose JSON field networkUserId is exposed as tmgUserId.
 */
package io.wondrous.sns.api.tmg.user

import com.google.gson.annotations.SerializedName

data class TmgIdentifier(
    @SerializedName("networkUserId")
    val tmgUserId: String
)
