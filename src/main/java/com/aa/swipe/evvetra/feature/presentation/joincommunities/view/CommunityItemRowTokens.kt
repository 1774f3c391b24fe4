/*
 * Lists the colours a CommunityItemRow reads for its button, title, border and description; each
 * getter is composable, so implementations can read composition-scoped values.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.button.ButtonColors
import app.tokens.ColorToken

internal interface CommunityItemRowTokens {

    @Composable
    fun getJoinButtonStyle(): ButtonColors

    @Composable
    fun getTitleColor(): ColorToken

    @Composable
    fun getBorderColor(): Color

    @Composable
    fun getDescriptionColor(): ColorToken
}
