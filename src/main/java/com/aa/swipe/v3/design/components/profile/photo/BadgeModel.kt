package com.aa.swipe.v3.design.components.profile.photo

import app.profile.model2.BadgeType

/**
 * Data model for a badge (ALC or User Status).
 */
data class BadgeModel(
    val id: BadgeType,
    val icon: BadgeStyle,
    val text: String,
    val isClickable: Boolean
)
