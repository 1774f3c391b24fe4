/*
 * Embeds an AppCompat SwitchCompat view in Compose: the factory creates it once, update re-applies
 * checked and enabled, and user toggles are reported through onCheckedChange.
 */
package com.app.swipe.ui.compose

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SettingsSwitchCompat(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The listener is cleared before isChecked is set, so the programmatic change does not echo
    // back into onCheckedChange, and is then reattached with the latest callback.
    AndroidView(
        factory = { context ->
            SwitchCompat(context)
        },
        modifier = modifier,
        update = { switchCompat ->
            // Remove existing listener first
            switchCompat.setOnCheckedChangeListener(null)

            // Set checked state
            switchCompat.isChecked = checked

            // Set enabled state
            switchCompat.isEnabled = enabled

            // Add listener for changes
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChange(isChecked)
            }
        }
    )
}
