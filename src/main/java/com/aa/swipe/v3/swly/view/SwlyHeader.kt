/*
 * Renders a full-width, start-aligned two-line header with a medium title above a caption, both in
 * the onSubs1 color.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import theme.AppTypography

@Composable
fun SwlyMidHeader(modifier: Modifier = Modifier) {
    // The two padding calls stack into 15 dp on the start side and 8 dp above and below, inside
    // the full width.
    val headerModifier = modifier
        .fillMaxWidth().padding(start = 15.dp)
        .padding(horizontal = 0.dp, vertical = 8.dp)

    Column(modifier = headerModifier, horizontalAlignment = Alignment.Start) {
        // The title's own bottom padding puts 5 dp between it and the caption.
        Text(
            text = stringResource(R.string.see_who_o_f_t_r_3424),
            modifier = Modifier.padding(bottom = 5.dp),
            color = DesignTokens.Color.onSubs1,
            style = AppTypography.titleMedium,
        )
        Text(
            text = stringResource(R.string.invite_your_friends_to_be_51b74),
            color = DesignTokens.Color.onSubs1, style = AppTypography.caption,
        )
    }
}
