/*
 * Gson model holding a game's type, which is nullable when the key is absent.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class Game (
    @SerializedName("type")
    val type: String?
)
