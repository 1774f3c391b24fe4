package com.elvodex.util

import androidx.compose.ui.Modifier

/**
 * Applies [block] to this modifier only when [condition] holds; otherwise returns it unchanged.
 * No file held it; written from its caller (RateCardButtonV2 draws its border only when a border
 * token is given).
 */
fun Modifier.ifTrue(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
