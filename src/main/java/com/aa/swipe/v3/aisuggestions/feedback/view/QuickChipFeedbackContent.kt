/*
 * Draws the body of the quick feedback sheet: a centred title and subtitle above a row holding a
 * thumbs-down button followed by a thumbs-up button. QuickChipFeedbackContent takes the state and
 * two callbacks and hands each callback to its own QuickChipFeedbackIconButton. Both buttons are
 * disabled while state.hasRated is true, so no further rating can be sent from that state. Neither
 * composable keeps state of its own; all input arrives through parameters.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.aisuggestions.feedback.model.QuickChipFeedbackState
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.applyBackground

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickChipFeedbackContent(
    state: QuickChipFeedbackState,
    onThumbsUp: () -> Unit,
    onThumbsDown: () -> Unit,
) {
    // The background is drawn before navigationBarsPadding, so the sheet colour extends under the
    // navigation bar while the content below is inset by the bar height plus the 32dp vertical
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignTokens.Color.container.color, BottomSheetDefaults.ExpandedShape)
            .navigationBarsPadding()
            .padding(horizontal = 40.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner column keeps title and subtitle 8dp apart, while the outer spacedBy puts 32dp
        // between this text block and the button row.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.v3_feedback_quick_chip_title),
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.title,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.v3_feedback_quick_chip_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }

        // With two 70dp buttons and 24dp between them, the row is 164dp wide and is centred by the
        // outer column's horizontal alignment.
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons read the same hasRated flag, so they are enabled or disabled together.
            QuickChipFeedbackIconButton(
                icon = R.drawable.v3_ic_quick_chip_thumb_down,
                contentDescription = stringResource(R.string.v3_feedback_quick_chip_thumb_down),
                enabled = !state.hasRated,
                onClick = onThumbsDown,
            )
            QuickChipFeedbackIconButton(
                icon = R.drawable.v3_ic_quick_chip_thumb_up,
                contentDescription = stringResource(R.string.v3_feedback_quick_chip_thumb_up),
                enabled = !state.hasRated,
                onClick = onThumbsUp,
            )
        }
    }
}

@Composable
fun QuickChipFeedbackIconButton(
    @DrawableRes icon: Int,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val shape = CircleShape
    // Clipping to the circle before clickable keeps the touch ripple inside the round shape
    // instead of the square 70dp bounds.
    val containerModifier = Modifier
        .size(70.dp)
        .applyBackground(DesignTokens.Color.OnBackground.quinary, shape = shape)
        .clip(shape)
        .clickable(enabled = enabled, onClick = onClick)
    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp icon is centred in the 70dp box, leaving 23dp on each side as tappable margin.
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = DesignTokens.Color.OnBackground.primary.color,
        )
    }
}
