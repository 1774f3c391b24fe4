/*
 * A Composable draws the activity's snackbar host with a success icon and success tint.
 */
package com.app.swipe.main

import androidx.compose.runtime.Composable
import com.aa.swipe.R
import com.aa.swipe.ui.SnackbarHost
import design.tokens.ModeColor
import material.ContentPadding
import ui.toast.ToastScope

private class SnackbarContent(private val activity: MainActivity) {
    @Composable
    fun renderSnackbarContent(it: ContentPadding) {
        // The host reads the activity's own snackbarHostState, so snackbars posted to that state
        // elsewhere appear here.
        ToastScope.SnackbarHost(
            hostState = activity.snackbarHostState,
            iconResId = R.drawable.api_25_ic_v2_success,
            containerColor = ModeColor.getSuccessTint().toComposeColor(),
        )
    }
}
