/*
 * Shows the guest list loading composable, passing no arguments.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable

object EventGuestListLambda9 {

    @Composable
    fun Content() {
        GuestListLoading()
    }
}
