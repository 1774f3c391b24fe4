/*
 * Shows a centered prompt above a full-width confirm button and a lower-emphasis text button, all
 * inside a surface. Both buttons only invoke the callbacks they are given, so the sheet holds no
 * state of its own, and the caller decides when it is shown or hidden.
 */
package com.aa.swipe.v3.profilequality.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/**
 * The profile-quality decision dialog: asks the user to write about themselves; continue confirms,
 * maybe later dismisses.
 */
@Composable
internal fun decisionSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Surface {
        // Spaces the prompt and the two buttons 16dp apart inside 24dp padding and centers them
        // horizontally; the prompt also centers its own lines, so wrapped text stays aligned.
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.standard_profile_quality_write_things_about_yourself_to_get_the_best_swipes),
                textAlign = TextAlign.Center,
            )
            // Confirm spans the full width as the primary action, while dismiss stays a plain text
            // button below it.
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.continue_cta))
            }
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.maybe_later_cta))
            }
        }
    }
}
