/*
 * Draws a 24dp rounded checkbox and a variant that places it beside a text label, both styled from
 * design tokens. The checked state is not held here: callers pass checked and flip it themselves
 * when the no-argument onCheckedChange runs. The labelled variant reuses Rounded and gives the
 * same callback to both its own row and the box, so a tap on either the box or the label reaches
 * the caller.
 */
package com.aa.swipe.v3.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

object CheckboxComponents {

    @Composable
    fun Rounded(
        checked: Boolean,
        onCheckedChange: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // When checked, the border uses the same primary token as the fill, so the box reads as
        // one solid square; unchecked, it shows a tertiary outline on a white fill.
        val checkBoxBorderColor = if (checked) DesignTokens.Color.OnBackground.primary else DesignTokens.Color.OnBackground.tertiary
        // Clipping to the 8dp shape before clickable keeps the press indication inside the rounded
        // corners.
        Box(
            modifier = modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = 2.dp,
                    color = checkBoxBorderColor.color,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(color = if (checked) DesignTokens.Color.OnBackground.primary.color else Color.White, shape = RoundedCornerShape(8.dp))
                .clickable(onClick = onCheckedChange),
            contentAlignment = Alignment.Center
        ) {
            // The check mark is drawn only when checked and is tinted with the background token so
            // it stands out against the primary fill.
            if (checked) {
                Icon(
                    painter = painterResource(R.drawable.check),
                    contentDescription = "Checked",
                    modifier = Modifier.size(16.dp),
                    tint = DesignTokens.Color.background.color
                )
            }
        }
    }

    @Composable
    fun RoundedWithLabel(
        checked: Boolean,
        onCheckedChange: () -> Unit,
        label: String,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row wraps its content, so the tappable region covers only the box, gap and
            // label rather than the full-width outer row, which only adds 8dp of vertical padding.
            Row(
                modifier = Modifier
                    .clickable { onCheckedChange() }
                    .wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Rounded(checked = checked, onCheckedChange = onCheckedChange)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = label,
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.body
                )
            }
        }
    }
}
