/*
 * Draws a bordered, rounded card that promotes stealth mode: a row holding an icon, a title with a
 * short description, and an upgrade button, followed by a line of availability text. The card
 * holds no state, and its only interaction is the button, which forwards straight to
 * onButtonClick, so the caller decides what upgrading does. All visible text comes from string
 * resources, and all colours, sizes and fonts come from AppTheme.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.AppTheme

@Composable
fun StealthModeUpsellBox(onButtonClick: () -> Unit) {
    // Modifier order sets the layout: the first padding leaves a 15dp margin outside the border on
    // the top and sides but none at the bottom. The border and background share the 12dp corner
    // shape so the fill matches the outline, and the final 16dp padding insets the content inside
    // the card.
    Column(
        modifier =
            Modifier
                .padding(top = 15.dp, start = 15.dp, end = 15.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.border,
                    shape = RoundedCornerShape(12.dp),
                ).background(
                    color = AppTheme.colors.cardBackground,
                    shape = RoundedCornerShape(12.dp),
                ).padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The weighted text column takes whatever width is left after the icon, spacer and button
        // are measured, which pushes the button to the row's end edge.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_stealth_icon),
                contentDescription = "Stealth icon",
            )
            // A Spacer with only start padding acts as an 8dp horizontal gap between the icon and
            // the text.
            Spacer(modifier = Modifier.padding(start = 8.dp))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.stealth_mode_title),
                    style =
                        TextStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = AppTheme.fontSizes.large,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTheme.fonts.regular,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )
                Spacer(modifier = Modifier.padding(top = 2.dp))
                // The description is limited to two lines with no overflow setting, so extra text
                // is clipped rather than ending in an ellipsis.
                Text(
                    text = stringResource(R.string.stealth_mode_desc),
                    maxLines = 2,
                    style =
                        TextStyle(
                            color = AppTheme.colors.textSecondary,
                            fontSize = AppTheme.fontSizes.small,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppTheme.fonts.regular,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )
            }
            // Only the button's container colour is overridden, so the label keeps the default
            // content colour from ButtonDefaults.
            Button(
                onClick = onButtonClick,
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.buttonBackground),
            ) {
                Text(text = stringResource(R.string.upgrade_now))
            }
        }
        Spacer(modifier = Modifier.padding(top = 12.dp))
        // This line sits below the row, not inside it, and starts at the card's leading edge
        // because the outer Column keeps its default start alignment.
        Text(
            text = stringResource(R.string.avaliable_gold_platinum),
            style =
                TextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = AppTheme.fontSizes.small,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
    }
}
