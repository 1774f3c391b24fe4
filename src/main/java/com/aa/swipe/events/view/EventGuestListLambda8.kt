/*
 * Shows the guest list preview's empty state, passing no arguments.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable

object EventGuestListLambda8 {

    @Composable
    fun Content() {
        GuestListPreviewEmptyState()
    }
}
