/*
 * Draws a gradient upsell banner with a left column holding a pluralised remaining-likes message
 * and a tagline, and a pill-shaped button on the right. Both the whole row and the button call
 * onUpgradeTapped, so a tap anywhere on the banner leads to the same callback. The caller's
 * modifier comes before all of the banner's own modifiers.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.app.swipe.ui.compose.asString
import app.designtokens2.TextStyle
import app.ui.text2.Text
import app.design.tokens.DesignTokens

/**
 * Upsell banner showing the remaining likes count; both the banner and its button invoke [onUpgradeTapped].
 */
@Composable
fun SwlyUpgradeBanner(
    count: Int,
    onUpgradeTapped: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 8dp padding comes first, so it lies outside the click area and the gradient. The height
    // applies inside it, so the row takes 92dp plus 16dp of padding, 108dp in all.
    Row(
        modifier = modifier
            .padding(8.dp)
            .height(92.dp)
            .fillMaxWidth()
            .clickable { onUpgradeTapped() }
            .background(
                brush = DesignTokens.Color.subs2Gradient.brush,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp padding keeps the text off the rounded edges. SpaceBetween on the row pushes
        // this column to the start and the button to the end.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // count is passed twice: once to choose the plural form and once as the format
            // argument. For a count of 1 the singular string is chosen and 1 is put into it.
            Text(
                text = pluralStringResource(
                    R.plurals.premium_upsell_likes_remaining,
                    count,
                    count,
                ),
                color = DesignTokens.Color.onSubs2,
                style = TextStyle("Inter", "Semi Bold", 18, 22, 0f)
            )
            // This line uses the same colour as the heading; only the style arguments differ.
            Text(
                text = R.string.premium_upsell_upgrade_for_ultimate_experience.asString(),
                color = DesignTokens.Color.onSubs2,
                style = TextStyle("Inter", "Regular", 14, 20, 0f)
            )
        }

        // wrapContentWidth lets the pill size itself to its label. The 10dp end padding precedes
        // clickable and background, so it is neither tappable nor filled.
        Box(
            modifier = Modifier
                .padding(end = 10.dp)
                .wrapContentWidth()
                .clickable {
                    // This is the same callback as the row's, so the button has no action of its
                    // own.
                    onUpgradeTapped()
                }
                .background(
                    color = DesignTokens.Color.OnDarkBackground.primary.color,
                    shape = RoundedCornerShape(32.dp)
                )
                .clip(RoundedCornerShape(32.dp)),
            contentAlignment = Alignment.Center
        ) {
            // This padding sits inside the pill's background, which gives the label room inside
            // the 32dp rounded corners.
            Text(
                text = R.string.premium_upsell_ctaTitle.asString(),
                modifier = Modifier.padding(15.dp),
                color = DesignTokens.Color.OnDarkBackground.inverse,
                style = TextStyle("Inter", "Semi Bold", 14, 16, 0f)
            )
        }
    }
}
