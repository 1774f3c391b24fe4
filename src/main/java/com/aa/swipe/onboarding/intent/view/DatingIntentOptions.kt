/*
 * Renders the options from the view model's state as a vertical column of single-select rows
 * spaced 12dp apart. Each row is highlighted when its value matches the selected option, and a tap
 * on a row passes that option back through onClick.
 */
package com.aa.swipe.onboarding.intent.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import com.elvodex.v3.design.components.actionrow.SwipeToRevealMarkers
import com.elvodex.v3.design.components.actionrow.SingleSelect

@Composable
fun DatingIntentOptions(
    viewModel: CaptureIntentViewModel,
    onClick: (ProfileSettingOption) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the list only recomposes while
    // the screen is active.
    val datingIntentUiState by viewModel.state.collectAsStateWithLifecycle()

    // Both the loaded and the selected states carry the options, so the list stays on screen after
    // a pick. Any other state renders an empty column.
    val datingIntent = when (datingIntentUiState) {
        is CaptureIntentState.OptionsLoaded -> (datingIntentUiState as CaptureIntentState.OptionsLoaded).options
        is CaptureIntentState.OptionsSelected -> (datingIntentUiState as CaptureIntentState.OptionsSelected).options
        else -> emptyList()
    }
    // This is null in every state except OptionsSelected.
    val selectedOption = (datingIntentUiState as? CaptureIntentState.OptionsSelected)?.selectedOption

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are compared by value, not by identity. For example, an option with the same value
        // as selectedOption counts as selected even if it is a different object.
        datingIntent.forEach { option ->
            SingleSelect(
                swipeToRevealMarker = SwipeToRevealMarkers.IdleMarker,
                title = option.name.orEmpty(),
                isSelected = option.value == selectedOption?.value,
                isDisabled = false,
                rightIcon = null,
                modifier = Modifier.padding(horizontal = 0.dp),
                onClick = { onClick(option) },
            )
        }
    }
}
