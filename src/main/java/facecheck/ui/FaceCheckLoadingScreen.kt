/*
 * Fills the screen with the surface colour and shows one of two centred states chosen by showText.
 * When showText is false it shows a spinner, and when it is true it shows a wrapped button that
 * calls onCancel. An optional brand logo sits at the bottom centre, sized from the screen height
 * and lifted above the bottom system-bar inset read from the root view.
 */
package facecheck.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.facecheck.FaceCheckConfiguration
import app.verification.R
import verification.ui.ButtonSizing
import verification.ui.VerificationButton
import verification.ui.VerificationTheme

@Composable
internal fun FaceCheckLoadingScreen(
    icons: FaceCheckConfiguration.Icons,
    showText: Boolean = false,
    onCancel: () -> Unit = { },
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val density = LocalDensity.current
    // Bottom system bar inset, so the brand logo stays above the bars
    val systemBarsBottomPx = ViewCompat.getRootWindowInsets(LocalView.current)
        ?.getInsets(WindowInsetsCompat.Type.systemBars())
        ?.bottom ?: 0
    // Insets come in pixels, so they are converted to dp with the current density; for example,
    // 126px at density 3.0 becomes 42dp. When no root insets are available the value falls back to
    // 0, and the logo keeps only its 20dp margin.
    val systemBarsBottom = with(density) { systemBarsBottomPx.toDp() }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(VerificationTheme.colors.surface),
    ) {
        if (showText) {
            VerificationButton(
                text = stringResource(R.string.face_check_error_cta),
                onClick = onCancel,
                modifier = Modifier.align(Alignment.Center),
                sizing = ButtonSizing.Wrap,
            )
        } else {
            // The test tag lets UI tests find the spinner in the loading state. It does not exist
            // while the button is shown.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTag("verification_face_check_initial_loading_spinner")
                    .align(Alignment.Center),
                color = VerificationTheme.colors.onSurfaceVariant,
            )
        }
        // A brand logo resource id of 0 is treated as no logo, so nothing is drawn at the bottom,
        // while any other id is drawn.
        icons.brandLogo.takeIf { it != 0 }?.let { brandLogo ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp + systemBarsBottom),
            ) {
                Image(
                    painter = painterResource(brandLogo),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .sizeIn(maxWidth = dialogHeight, maxHeight = screenHeight * 0.11f),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
