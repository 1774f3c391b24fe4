package com.aa.swipe.selfie.status.view

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel

/**
 * The selfie verification status on the account screen: the verified badge when the state shows it,
 * and the verification prompt (badge and text) when that is visible; tapping the prompt asks the
 * view model to start verification. Nothing is drawn while both are GONE.
 */
@Composable
internal fun SelfieVerificationStatusButton(
    state: SelfieVerificationStatusState,
    viewModel: SelfieVerificationStatusViewModel,
    modifier: Modifier = Modifier,
) {
    if (state.verificationVisibility == View.VISIBLE) {
        Row(
            modifier = modifier
                .clickable { viewModel.dispatchAction(SelfieVerificationStatusAction.GetVerifiedAction) }
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            state.verificationBadge?.let { badge ->
                Image(bitmap = badge.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(20.dp))
            }
            Text(text = state.verificationText.orEmpty())
        }
    } else if (state.verifiedBadgeVisibility == View.VISIBLE) {
        state.verificationBadge?.let { badge ->
            Image(bitmap = badge.toBitmap().asImageBitmap(), contentDescription = null, modifier = modifier.size(20.dp))
        }
    }
}
