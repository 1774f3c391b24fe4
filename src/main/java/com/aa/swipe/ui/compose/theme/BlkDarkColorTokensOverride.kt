package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designtokens.BlkDarkColorTokens
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken

/**
 * Dark theme color token overrides.
 *
 * All tokens come from [BlkDarkColorTokens] except the ones overridden here.
 */
object BlkDarkColorTokensOverride : ColorTokens by BlkDarkColorTokens {

    override val colorModalFocusedProfileOverlay: ColorToken
        /**
         * Packed as ARGB: alpha 0xBF is 191/255, about 75% opaque, over gray 0x323232.
         */
        @Composable get() = ColorToken(Color(0xBF323232))
}
