/*
 * Shows one of two drawables as a 24dp tappable radio control. The caller owns the selected state
 * and must change it in onClick, because this composable keeps no state of its own.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image

@Composable
internal fun OnboardingCustomRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    @DrawableRes selectedIconRes: Int,
    @DrawableRes unselectedIconRes: Int,
    contentDescription: String? = null
) {
    // The tap target is the fixed 24dp box, and the image is pinned to its top-start corner, so an
    // icon smaller than 24dp leaves empty space that can still be tapped.
    Box(
        modifier = Modifier.size(24.dp)
            .then(Modifier.clickable { onClick() }),
        contentAlignment = Alignment.TopStart
    ) {
        // contentDescription defaults to null, which leaves the icon without a label for
        // accessibility services.
        Image(
            painter = painterResource(if (selected) selectedIconRes else unselectedIconRes),
            contentDescription = contentDescription,
        )
    }
}
