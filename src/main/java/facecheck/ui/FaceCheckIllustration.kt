/*
 * Shows the configured face check icon centred in a full-width, background-coloured column with
 * 20dp of space above and below. It reads only the icon set and the screen height, and keeps no
 * state.
 */
package facecheck.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.facecheck.FaceCheckConfiguration
import verification.ui.VerificationTheme

@Composable
internal fun FaceCheckIllustration(
    icons: FaceCheckConfiguration.Icons,
) {
    // Screen height in dp caps the image height below at 24% of the screen, so an 800dp tall
    // screen gives a cap of 192dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = VerificationTheme.colors.background),
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 12.dp),
        ) {
            // Width is requested as 60% of the available width, and sizeIn adds bounds of
            // dialogWidth and 24% of the screen height. ContentScale.Fit then scales the drawable
            // to sit wholly inside the measured box with its aspect ratio kept.
            Image(
                painter = painterResource(icons.faceCheck),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(0.6f)
                        .sizeIn(maxWidth = dialogWidth, maxHeight = screenHeight * 0.24f),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
