package com.aa.swipe.v3.design.components.fab

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * The one interaction source every disabled FAB shares; no press is ever emitted into it.
 */
internal val DisabledInteractionSource: MutableInteractionSource = MutableInteractionSource()
