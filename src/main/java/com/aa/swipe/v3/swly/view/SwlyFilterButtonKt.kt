/*
 * Draws a pill-shaped control that shows the display name of the selected sort option beside a
 * small icon, and calls onFiltersTapped when tapped. It keeps no state of its own. The caller
 * passes the selected option, and recomposing with a new one updates the label while the width
 * change animates.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.swly.categories.model.SortOption
import app.ui.text2.Text
import tokens.Colors.Semantic.OnBackground
import tokens.Colors.Semantic.Selector
import app.design.tokens.TypographyBodyTokens

@Composable
fun SwlyFilterButton(
    selectedSortOption: SortOption,
    modifier: Modifier = Modifier,
    onFiltersTapped: () -> Unit,
) {
    // The order of modifiers matters. clip comes before clickable, so the touch ripple stays
    // inside the rounded shape. padding comes after the border, so the 16.dp gap lies inside it.
    // animateContentSize animates width changes over 150 ms within the 107 to 150 dp bounds.
    Row(
        modifier = modifier
            .height(44.dp)
            .widthIn(min = 107.dp, max = 150.dp)
            .clip(RoundedCornerShape(32.dp))
            .clickable(onClick = onFiltersTapped)
            .background(Selector.bg_default.color)
            .border(1.dp, Selector.border_default.color, RoundedCornerShape(32.dp))
            .padding(horizontal = 16.dp)
            .animateContentSize(tween(durationMillis = 150)),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is 12.dp above and below the label, inside the fixed 44.dp height.
        Text(
            text = selectedSortOption.displayName,
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
            color = OnBackground.primary,
            style = TypographyBodyTokens.body,
        )

        // The same icon is shown for every sort option.
        Image(
            painter = painterResource(id = R.drawable.ic_boost_inactive),
            contentDescription = "Boost Not Active",
            modifier = Modifier.size(16.dp)
        )
    }
}
