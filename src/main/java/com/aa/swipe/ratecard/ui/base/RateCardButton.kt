/*
 * Builds full-width, pill-shaped buttons at least 55dp tall that take their fill from a color
 * token and call onClick when tapped. RateCardButton takes the com.aa.swipe theme token, while
 * RateCardButtonV2 takes the app.tokens token and can add a 1dp outline.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.applyBackground
import com.elvodex.util.ifTrue
import app.tokens.applyColorToken

@Composable
public fun RateCardButton(
    colorToken: ColorToken,
    paddingValues: PaddingValues,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // paddingValues comes first in the chain, so that margin stays outside the filled and tappable
    // area. Clipping before clickable keeps the press ripple inside the 30dp rounded corners, and
    // content is centred in the box.
    Box(
        modifier =
            Modifier
                .padding(paddingValues)
                .wrapContentHeight()
                .heightIn(min = 55.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(30.dp))
                .applyBackground(colorToken, RoundedCornerShape(30.dp))
                .clickable { onClick() },
        contentAlignment = Alignment.Center,
        content = content,
    )
}

@Composable
public fun RateCardButtonV2(
    colorToken: app.tokens.ColorToken,
    borderColorToken: app.tokens.ColorToken? = null,
    paddingValues: PaddingValues,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The padding sits on a wrapper Box instead of the inner modifier chain, so the outer margin
    // again stays outside the clickable area.
    Box(modifier = Modifier.padding(paddingValues)) {
        // Size, shape and click handling match RateCardButton, but the fill comes from
        // applyColorToken.
        Box(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .heightIn(min = 55.dp)
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(30.dp))
                    .applyColorToken(colorToken, RoundedCornerShape(30.dp))
                    // The border is only drawn when a border token is given.
                    .ifTrue(borderColorToken != null) {
                        // ifTrue takes a plain Boolean, so the compiler cannot smart-cast
                        // borderColorToken inside this block. The safe call with a transparent
                        // fallback is still needed for the code to compile.
                        border(
                            width = 1.dp,
                            color = borderColorToken?.color ?: Color.Transparent,
                            shape = RoundedCornerShape(30.dp),
                        )
                    }
                    .clickable { onClick() },
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
