/*
 * Holds one category decoded from JSON, mapping the id, imageUrl and iconUrl keys onto renamed
 * properties, and parcels it for passing between Android components.
 */
package com.aa.swipe.network.domains.dordaria.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryId and originalPosition fall back to -1 when their keys are absent, while every other
 * property must be present.
 */
@Parcelize
@Serializable
data class DordaRiaCategories(
    @SerialName(value = "id")
    val categoryId: Int = -1,
    val name: String,
    val description: String,
    val title: String,
    @SerialName(value = "imageUrl")
    val img: String,
    @SerialName(value = "iconUrl")
    val icon: String,
    var originalPosition: Int = -1
) : Parcelable
