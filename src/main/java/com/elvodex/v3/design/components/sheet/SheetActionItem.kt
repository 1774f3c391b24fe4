package com.elvodex.v3.design.components.sheet

/**
 * Action item model for action sheets.
 */
data class SheetActionItem(
    val id: String,
    val label: String,
    val isSelected: Boolean = false
)
