package com.aa.swipe.components.gamepad

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * One button of the swiper's game pads: the drawable [res], fading in and out with
 * [gamePadVisible]. A disabled button shows (its caller passes the inactive drawable) but takes no
 * clicks. [spacing], when given, is the room the button takes (its size); otherwise the
 * drawable's own size.
 */
@Composable
fun GamePadButton(
    @DrawableRes res: Int,
    onClick: () -> Unit,
    gamePadVisible: Boolean,
    isButtonEnabled: Boolean = true,
    spacing: Dp? = null,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = gamePadVisible, enter = fadeIn(), exit = fadeOut()) {
        Image(
            painter = painterResource(id = res),
            contentDescription = null,
            modifier = modifier
                .then(if (spacing != null) Modifier.size(spacing) else Modifier)
                .clickable(enabled = isButtonEnabled, onClick = onClick),
        )
    }
}

/** The single-user pad's form: always shown and enabled. */
@Composable
fun GamePadButton(
    @DrawableRes resId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = GamePadButton(res = resId, onClick = onClick, gamePadVisible = true, modifier = modifier)
