/*
 * Holds numSkips and maxSkips from JSON, plus an unlimited-skips flag that defaults to false and a
 * nullable reason for it.
 */
package io.wondrous.sns.api.tmg.battles.response

import com.google.gson.annotations.SerializedName

data class TmgBattleSkipResponse(

        @SerializedName("numSkips")
        val numSkips: Int,

        @SerializedName("maxSkips")
        val maxSkips: Int,

        @SerializedName("unlimitedSkips")
        val unlimitedSkipsEnabled: Boolean = false,

        @SerializedName("unlimitedSkipsReason")
        val unlimitedSkipsReason: String?
)
