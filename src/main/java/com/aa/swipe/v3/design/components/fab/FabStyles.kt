/*
 * Builds background and tint colour pairs for the floating action buttons from DesignTokens; the
 * getters are composable, so callers must read them during composition.
 */
package com.aa.swipe.v3.design.components.fab

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.tokens.DesignTokens
import app.designtokens2.ColorToken

object FabStyles {
    /**
     * Both colours default to unspecified tokens, so any colour left out stays unset.
     */
    data class FabStyle(
        val backgroundColor: ColorToken = ColorToken.unspecified(),
        val tintColor: ColorToken = ColorToken.unspecified()
    )

    val pass: FabStyle
        @Composable get() = FabStyle(
            backgroundColor = DesignTokens.Color.container,
            tintColor = DesignTokens.Color.OnBackground.primary,
        )

    val like: FabStyle
        @Composable get() = FabStyle(
            backgroundColor = DesignTokens.Color.likeGradient,
            tintColor = DesignTokens.Color.OnDarkBackground.primary,
        )

    /**
     * The flag switches only the background, between the gradient and the container colour; the
     * tint is onLikeAlc either way.
     */
    @Composable
    fun superlike(isSuperlike: Boolean = true): FabStyle = FabStyle(
        backgroundColor = if (isSuperlike) DesignTokens.Color.likeAlcGradient else DesignTokens.Color.container,
        tintColor = DesignTokens.Color.onLikeAlc,
    )

    /**
     * The background wraps a raw Color value instead of a design token.
     */
    val dordaRia: FabStyle
        @Composable
        get() = FabStyle(
            backgroundColor = ColorToken(Color(0)),
            tintColor = DesignTokens.Color.OnBackground.primary,
        )
}
