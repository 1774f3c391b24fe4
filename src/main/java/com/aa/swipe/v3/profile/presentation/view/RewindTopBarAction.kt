/*
 * Renders the rewind button plus a trailing 12 dp spacer in the top bar. Both are dropped together
 * when isFromStandouts is true, leaving an empty Row. Otherwise the button always appears but is
 * enabled only while isRewindAvailable is true.
 */
package com.aa.swipe.v3.profile.presentation.view

import com.aa.swipe.v3.design.components.RewindButton
import com.aa.swipe.v3.design.components.RewindButtonStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import app.profile.screen.ProfileScreenState
import androidx.compose.ui.unit.dp

/** Rewind action in the top app bar of the Profile screen, hidden when opened from Standouts */
class RewindTopBarAction(
    val state: State<ProfileScreenState>,
    val onRewindClicked: () -> Unit
) {
    @Composable
    fun RowScope.renderRewindAction() {
        Row {
            if (!state.value.isFromStandouts) {
                RewindButton(
                    onClick = onRewindClicked,
                    enabled = state.value.isRewindAvailable,
                    style = RewindButtonStyle.IconOnly,
                )
                // The spacer lives inside the same branch, so no gap is left behind when the
                // button is hidden.
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
