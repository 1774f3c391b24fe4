/*
 * Lays out all four game pad slots, in order rewind, super like, yes and notes. Each slot is a
 * button wired to its caller-supplied click lambda and shown according to gamePadVisible.
 */
package com.aa.swipe.swiper.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.swipe.updates.LayoutTypes
import com.aa.swipe.R
import com.aa.swipe.components.gamepad.GamePad
import com.aa.swipe.components.gamepad.GamePadButton

@Composable
fun ReactionGamePad(
    layoutVersion: Int,
    isVisible: Boolean,
    gamePadVisible: Boolean,
    rewindEnabled: Boolean,
    yesResId: Int,
    notesVisible: Boolean,
    rewindClicked: () -> Unit,
    superLikeClicked: () -> Unit,
    yesClicked: () -> Unit,
    notesClicked: () -> Unit,
) {
    // Horizontal padding is 16 dp only when layoutVersion equals the LayoutVersionTwo id, and 0
    // otherwise. Only the rewind button has an enabled state and switches to an inactive drawable
    // when off. The yes drawable comes from yesResId, and notes is shown only when both
    // gamePadVisible and notesVisible are true.
    GamePad(
        modifier = Modifier.padding(
            horizontal = if (layoutVersion == LayoutTypes.LayoutVersionTwo.layoutId) 16.dp else 0.dp
        ),
        reactionDrawerOpen = isVisible,
        first = {
            GamePadButton(
                res = if (rewindEnabled) R.drawable.th_gradient_n_rewind else R.drawable.inactive_gradient_rewind,
                onClick = rewindClicked,
                gamePadVisible = gamePadVisible,
                isButtonEnabled = rewindEnabled
            )
        },
        second = {
            GamePadButton(
                res = R.drawable.th_gradient_p_like,
                onClick = superLikeClicked,
                gamePadVisible = gamePadVisible
            )
        },
        third = {
            GamePadButton(
                res = yesResId,
                onClick = yesClicked,
                gamePadVisible = gamePadVisible
            )
        },
        fourth = {
            GamePadButton(
                res = R.drawable.th_gradient_m_notes,
                onClick = notesClicked,
                gamePadVisible = gamePadVisible && notesVisible
            )
        }
    )
}
