/*
 * Shows the Drameren mode tooltip 3 dp below its slot, and dismissing it dispatches the close
 * action.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.discovery.presentation.components.DramerenModeTooltip
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

/**
 * As an AnimatedVisibilityScope extension, it can only be called inside an AnimatedVisibility
 * content block.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedCloseButton(dispatcher: ActionDispatcher) {
    DramerenModeTooltip(
        modifier = Modifier.padding(top = 3.dp),
        onDismiss = { dispatcher.dispatch(DiscoveryAction.CloseAction) },
    )
}
