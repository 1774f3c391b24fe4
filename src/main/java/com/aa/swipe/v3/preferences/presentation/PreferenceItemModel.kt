/*
 * Display state for one preference row; subtitle, badge and trailing text may be null, and badge,
 * trailing text and dealbreaker have defaults.
 */
package com.aa.swipe.v3.preferences.presentation

data class PreferenceItemModel(
    val id: Int,
    val leadingEmoji: String,
    val title: String,
    val subtitle: String?,
    val badge: String? = null,
    val style: PreferenceItemKind,
    val isSelected: Boolean,
    val isFilled: Boolean,
    val hasRemoveAction: Boolean,
    val trailingText: String? = null,
    val isDealbreaker: Boolean = false,
)
