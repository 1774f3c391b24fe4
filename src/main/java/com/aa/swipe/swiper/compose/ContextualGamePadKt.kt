/*
 * Lays out a game pad whose only filled slot, the fourth, holds a vertical column of two buttons.
 * Each button takes its own enabled flag and click lambda from the caller, and isVisible is
 * forwarded as the pad's reactionDrawerOpen state.
 */
package com.aa.swipe.swiper.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.components.gamepad.GamePad
import com.aa.swipe.components.gamepad.GamePadButton

@Composable
fun ContextualGamePad(
    isVisible: Boolean,
    gamePadVisible: Boolean,
    rewindEnabled: Boolean,
    notesEnabled: Boolean,
    rewindClicked: () -> Unit,
    notesClicked: () -> Unit,
) {
    GamePad(
        reactionDrawerOpen = isVisible,
        fourth = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The enabled flag picks the drawable, swapping to an inactive variant when false,
                // and is also passed as isButtonEnabled, so the image and the button state always
                // agree.
                GamePadButton(
                    res = if (rewindEnabled) R.drawable.th_gradient_n_admin else R.drawable.inactive_gradient_admin,
                    spacing = 50.dp,
                    onClick = rewindClicked,
                    gamePadVisible = gamePadVisible,
                    isButtonEnabled = rewindEnabled
                )
                // A fixed 14 dp gap separates the two buttons.
                Spacer(modifier = Modifier.height(14.dp))
                GamePadButton(
                    res = if (notesEnabled) R.drawable.th_caret_m_notes else R.drawable.th_caret_m_notes_disabled,
                    spacing = 64.dp,
                    onClick = notesClicked,
                    gamePadVisible = gamePadVisible,
                    isButtonEnabled = notesEnabled
                )
            }
        }
    )
}
