package com.elvodex.v3.design.components.sheet

/**
 * One AI message suggestion offered as a chip in the message sheet.
 */
data class SuggestionChip(
    val text: String,
)
