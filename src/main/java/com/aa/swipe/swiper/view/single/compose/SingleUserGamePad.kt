/*
 * Lays out three reaction buttons for a single profile by passing slot content and spacing to
 * GamePad. Spotlight mode changes which buttons fill the slots and the spacing, and outside
 * spotlight the spacing depends on whether superlike shows.
 */
package com.aa.swipe.swiper.view.single.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.components.gamepad.GamePad
import com.aa.swipe.components.gamepad.GamePadButton

@Composable
fun SingleUserGamePad(
    isVisible: Boolean,
    superlikeVisible: Boolean,
    yesResId: Int,
    noClicked: () -> Unit,
    superLikeClicked: () -> Unit,
    yesClicked: () -> Unit,
    isSpotlight: Boolean = false,
) {
    // Spotlight uses 24 dp. Otherwise a visible superlike gives null, and a hidden one gives 16
    // dp, leaving two buttons with explicit spacing.
    val buttonPadding: Dp? = if (isSpotlight) {
        24.dp
    } else {
        if (superlikeVisible) null else 16.dp
    }

    GamePad(
        reactionDrawerOpen = isVisible,
        spacing = buttonPadding,
        first = {
            GamePadButton(
                resId = 2131231963,
                onClick = noClicked
            )
        },
        second = {
            if (!isSpotlight && superlikeVisible) {
                GamePadButton(
                    resId = 2131231175,
                    onClick = superLikeClicked
                )
            }
        },
        third = {
            // In spotlight mode the superlike button takes the place of the yes button
            if (isSpotlight) {
                GamePadButton(
                    resId = 2131231175,
                    onClick = superLikeClicked
                )
            } else {
                GamePadButton(
                    resId = yesResId,
                    onClick = yesClicked
                )
            }
        }
    )
}
