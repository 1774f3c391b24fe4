/*
 * Draws a single icon centered on a filled circle, with the fill color and drawable resource given
 * at construction.
 */
package com.aa.swipe.v3.design.components.profile.prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken
import designsystem.background

class SuperLikeIconContent(
    private val backgroundColor: ColorToken,
    private val likeAlcIcon: Int
) {
    @Composable
    fun render() {
        // Clipping before background keeps the fill inside the 48dp circle; the 8dp image padding
        // leaves the icon at most 32dp.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // likeAlcIcon must be a valid drawable resource id, since painterResource resolves it
            // directly.
            Image(
                painter = painterResource(id = likeAlcIcon),
                contentDescription = "Super Like Icon",
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
