/*
 * Draws a 30 dp close icon tinted with the primary on-background design color. It is a function
 * object taking a Composer and a change mask, which lets ProfileScreenSingletons wrap it as a
 * composable lambda.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

/**
 * Close icon from ProfileScreen
 */
object ProfileScreenCloseIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val imageVector = Icons.Default.Close
        val color = DesignTokens.Color2.OnBackground.getPrimary().color
        val modifier = Modifier.size(30.dp)
        // The content description lets accessibility services announce this icon as Close.
        Icon(
            imageVector = imageVector,
            contentDescription = "Close",
            modifier = modifier,
            tint = color
        )
    }
}
