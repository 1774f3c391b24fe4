package com.aa.swipe.v3.design.components.badge

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/** The status badges drawn over a member's photo, each with its icon. */
enum class BadgeType(@DrawableRes val iconId: Int) {
    Verification(R.drawable.verified_badge),
}

/** The badge of [type], 28dp. */
@Composable
fun Badge(
    type: BadgeType,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(type.iconId),
        contentDescription = null,
        modifier = modifier.size(28.dp),
    )
}
