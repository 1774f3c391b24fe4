/*
 * Holds option flags that Gson fills from the JSON keys named in the annotations.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class OptionFlags(
        @SerializedName("giftDialog")
        val showGiftConfirmation: Boolean = false,
        @SerializedName("giftRevealAnimationIndex")
        val giftRevealAnimationIndex: Int = 0
) {

    companion object {
        /**
         * Shared instance with all defaults, made static so Java callers can reach it.
         */
        @JvmStatic
        val defaultFlags = OptionFlags()
    }
}
