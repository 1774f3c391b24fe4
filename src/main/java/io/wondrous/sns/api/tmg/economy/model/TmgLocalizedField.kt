/*
 * Wraps one localized name, which is null when the key is absent.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class TmgLocalizedField(
    @SerializedName("name")
    val name: String? = null
)
