package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.tokens.DesignTokens

/** Text colour of the comment sheets' destructive action (delete). */
internal val ColorTwo: Color
    @Composable get() = DesignTokens.Color.error.color

/** Text colour of the comment sheets' cancel action. */
internal val ColorFive: Color
    @Composable get() = DesignTokens.Color.OnBackground.secondary.color
