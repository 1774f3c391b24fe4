/*
 * Holds one serializable category entry with its label, numeric id, list position and selected
 * flag.
 */
package com.aa.swipe.swly.categories.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is read from and written to the serialized key category, not categoryId.
 */
@Serializable
public data class Category(
    public val displayName: String,
    @SerialName("category")
    public val categoryId: Int,
    public val displayOrder: Int,
    public val isSelected: Boolean,
) {
    public companion object {
        public const val CONSUMABLE_SWLY_CATEGORY_ID: Int = 9
    }
}
