/*
 * Gson-mapped gift response that pairs a gift id with its exchange cost.
 */
package io.wondrous.sns.api.tmg.videocall.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * exchange uses the TmgProductCost type from the payments model.
 */
data class TmgVideoCallGiftResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("exchange")
        val exchange: TmgProductCost
)
