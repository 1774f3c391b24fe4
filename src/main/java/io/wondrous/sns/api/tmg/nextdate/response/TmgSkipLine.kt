/*
 * Offer to move to futurePositionInQueue in exchange for the given price.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgSkipLine(
    @SerializedName("futurePositionInQueue") val futurePositionInQueue: Int,
    @SerializedName("price") val price: Int
)
