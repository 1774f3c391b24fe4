/*
 * Holds one serializable sort choice with its label, sort order, list position, selected flag and
 * whether the user may use it.
 */
package com.aa.swipe.swly.categories.model

import kotlinx.serialization.Serializable

@Serializable
public data class SortOption(
    public val displayName: String,
    public val sortOrder: Int,
    public val displayOrder: Int,
    public val isSelected: Boolean,
    public val isAvailableToUser: Boolean,
)
