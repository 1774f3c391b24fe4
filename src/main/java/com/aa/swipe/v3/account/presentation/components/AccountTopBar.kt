/*
 * Draws the account header as a full-width box: a decorative logo at the start, and the settings
 * menu item at the end only when the caller asks for it. The click goes straight to the caller, so
 * the bar keeps no state.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens
import app.designtokens2.applyBackground

/**
 * Stateless account top bar.
 *
 * @param settingsVisible Controls whether the trailing settings menu is shown.
 * @param onSettingsClick Invoked when the trailing settings menu is clicked.
 * @param modifier Modifier applied to the top bar.
 */
@Composable
fun AccountTopBar(
    settingsVisible: Boolean,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The background comes before statusBarsPadding, so it also fills
    // the status bar area. The height comes after it, so the fixed height covers only the space
    // below that inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .applyBackground(DesignTokens.Color.background)
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.myProfileCarouselHeight))
    ) {
        Image(
            painter = painterResource(R.drawable.new_logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = 16.dp, bottom = 16.dp)
        )

        if (settingsVisible) {
            MeSettingsMenuItem(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = onSettingsClick,
            )
        }
    }
}
