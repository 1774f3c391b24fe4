/*
 * Exception that Gson builds from a 423 body. Only the type and the owner id, exposed as userId,
 * are public.
 */
package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

data class TmgAccountLockedException(
    @SerializedName("type") val type: TmgAccountLockedType,
    @SerializedName("owner") val userId: String,
    @SerializedName("accountStatus") private val accountStatus: String,
    @SerializedName("accountType") private val accountType: String,
    @SerializedName("currency") private val currency: String
) : Exception()
