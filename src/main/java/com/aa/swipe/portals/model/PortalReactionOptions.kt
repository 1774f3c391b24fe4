/*
 * Models one reaction option as a data class that can be serialized with kotlinx.serialization and
 * passed between Android components as a Parcelable.
 */
package com.aa.swipe.portals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "imageUrl" fills image, which defaults to null when the key is missing.
 */
@Serializable
@Parcelize
data class PortalReactionOptions(
    val name: String?,
    val value: Int?,
    val displayOrder: Int?,
    @SerialName("imageUrl")
    val image: String? = null,
) : Parcelable
