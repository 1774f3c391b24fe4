/*
 * Draws the primary onboarding button as a 60dp-tall pill whose fill comes from a theme color
 * token instead of Material's container color. The enabled flag picks both the background token
 * and the label color, so the disabled look follows the same flag that blocks clicks.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.applyBackground

@Composable
internal fun OnboardingButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // This is re-evaluated on each recomposition, so toggling enabled swaps between the two
    // onboarding button background colors of the current theme.
    val backgroundToken = if (enabled) {
        ColorToken(SwipeThemeV1Locals.colorScheme.onboardingBackgroundPrimaryButton)
    } else {
        ColorToken(SwipeThemeV1Locals.colorScheme.onboardingBackgroundPrimaryButtonDisabled)
    }
    // The clip comes before the background, so the fill is drawn inside the 30dp rounded shape.
    // The caller's modifier is appended last, so it adds to the clip, height and background
    // instead of replacing them.
    Button(
        modifier = Modifier
            .clip(RoundedCornerShape(30.dp))
            .height(60.dp)
            .applyBackground(backgroundToken)
            .then(modifier),
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent, // the background is drawn by applyBackground
            contentColor = SwipeThemeV1Locals.colorScheme.onboardingTextPrimaryButton,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = SwipeThemeV1Locals.colorScheme.onboardingTextPrimaryButtonDisabled
        )
    ) {
        // The label color is set in the style as well as through contentColor, using the same
        // enabled check. fillMaxWidth with center alignment centers the label across the button,
        // and turning off font padding keeps it vertically centered.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = if (enabled) SwipeThemeV1Locals.colorScheme.onboardingTextPrimaryButton
                else SwipeThemeV1Locals.colorScheme.onboardingTextPrimaryButtonDisabled,
                fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                fontWeight = FontWeight.Bold,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
