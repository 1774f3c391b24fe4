/*
 * Renders a full-width, 80dp-tall bordered card row with a shield image, a title and subtitle, and
 * a trailing arrow icon. isActive chooses between two string pairs: the enabled title and
 * description when true, the limit-reached pair when false, which is the default. The card holds
 * no state and forwards every tap on the row to onClick.
 */
package com.app.swipe.account.view

import components.AppText
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ThemeColors
import app.design.tokens.DesignTokens
import theme.AppTypography

/**
 * A single top-level shape, used for the card's rounded border and reused across recompositions.
 */
private val DramerenCardShape = RoundedCornerShape(8.dp)

@Composable
fun DramerenModeCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = false
) {
    // Only resource ids are chosen here. They are resolved by stringResource further down, so the
    // text follows the current configuration.
    val title = if (isActive) {
        R.string.text_drameren_enabled
    } else {
        R.string.text_drameren_limit_reached
    }

    val subtitle = if (isActive) {
        R.string.text_drameren_description_enabled
    } else {
        R.string.text_drameren_limit_reached_desc
    }

    // clickable comes before padding, so the tap area covers the whole bordered card and not just
    // the inner content. The height is fixed at 80dp whatever the text length.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .border(1.dp, ThemeColors.backgroundEmpty, shape = DramerenCardShape)
            .clickable { onClick() }
            .padding(
                start = 24.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the image as decorative for accessibility, leaving the
        // text to carry the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_chiverly_shield),
            contentDescription = null,
            modifier = Modifier.size(44.dp)
        )

        // weight(1f) gives the text column all the width left after the 44dp image, the 40dp icon
        // and the 16dp gaps, which pushes the arrow to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            AppText(
                text = stringResource(id = title),
                style = AppTypography.title,
                color = DesignTokens.Color.OnBackground.primary
            )
            // Unlike the title, the subtitle uses a plain Text. The token's color is copied into
            // the body style along with a 20.sp line height.
            Text(
                text = stringResource(id = subtitle),
                style = AppTypography.body.copy(
                    color = DesignTokens.Color.OnBackground.secondary.color,
                    lineHeight = 20.sp
                )
            )
        }

        // The arrow is tinted with the same primary token colour as the title.
        Icon(
            painter = painterResource(id = R.drawable.ic_keyboard_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = DesignTokens.Color.OnBackground.primary.color
        )
    }
}
