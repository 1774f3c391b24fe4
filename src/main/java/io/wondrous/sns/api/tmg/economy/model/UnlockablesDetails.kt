/*
 * Gson model of an unlockable product's display data: its name, image and bundle URLs, live and
 * expiration times, tags, visibility and unlock hints.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from JSON keys here: thumbnail maps to productImageUrl, sourceBundle to
 * productUrl, lockedThumb to lockedProductImageUrl, and unlockShortHint to unlockHintPillText.
 */
data class UnlockablesDetails(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("thumbnail")
    val productImageUrl: String,
    @SerializedName("sourceBundle")
    val productUrl: String,
    @SerializedName("lockedThumb")
    val lockedProductImageUrl: String,
    @SerializedName("liveDate")
    val liveDate: Long,
    @SerializedName("expirationDate")
    val expirationDate: Long,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("visible")
    val visible: Boolean?,
    @SerializedName("unlockHint")
    val unlockHintDescription: String? = null,
    @SerializedName("unlockHintColor")
    val unlockHintColor: String? = null,
    @SerializedName("unlockShortHint")
    val unlockHintPillText: String? = null
)
