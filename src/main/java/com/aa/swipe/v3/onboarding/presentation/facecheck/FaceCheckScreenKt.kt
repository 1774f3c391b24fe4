/*
 * Shows a full-width loading screen with a spinner just above the centre and the app logo pinned
 * to the bottom, and reports once when it first appears. FaceCheckScreen calls onDisplayed, then
 * wraps FaceCheckLoadingContent in a centred box. Both boxes paint the same background token, so
 * the colour holds even where the inner box does not fill the outer one.
 */
package com.aa.swipe.v3.onboarding.presentation.facecheck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens

@Composable
fun FaceCheckScreen(
    modifier: Modifier = Modifier,
    onDisplayed: () -> Unit = {},
) {
    // Keyed on Unit, this runs onDisplayed once when the screen enters composition, not on each
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onDisplayed()
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(DesignTokens.Color.background.color),
        contentAlignment = Alignment.Center,
    ) {
        FaceCheckLoadingContent(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun FaceCheckLoadingContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(DesignTokens.Color.background.color),
        contentAlignment = Alignment.Center,
    ) {
        // The offset moves the spinner after layout, so it sits 14dp above the exact centre.
        // requiredSize keeps it at 24dp even if the parent's constraints are tighter or looser.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = LoaderOffsetY)
                .requiredSize(LoaderSize),
            color = DesignTokens.Color.OnBackground.quaternary.color,
            strokeWidth = LoaderStrokeWidth,
            strokeCap = StrokeCap.Round,
        )

        // With a null contentDescription, accessibility services treat the logo as decorative.
        // Because navigationBarsPadding comes before padding, the 28dp gap is measured from the
        // top of the system navigation bar, not from the screen edge.
        Image(
            painter = painterResource(R.drawable.app_logo_with_title),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = AppLogoBottomPadding)
                .height(AppLogoHeight),
        )
    }
}

/**
 * A negative y offset moves content upward.
 */
private val LoaderOffsetY = (-14).dp
private val LoaderSize = 24.dp
private val LoaderStrokeWidth = 2.dp
private val AppLogoBottomPadding = 28.dp
private val AppLogoHeight = 32.dp
