/*
 * Empty guest list preview with a zero count and the join card hidden; isVerified is left out, so
 * the parameter's default decides the verified state, and every callback is a no-op.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

object EventGuestListLambda12 {

    @Composable
    fun Content() {
        GuestListPreview(
            guests = persistentListOf(),
            guestCount = 0,
            hostName = "",
            userName = "Me",
            age = "28",
            showJoinCard = false,
            onJoinGuestListClick = {},
            onContinueClick = {},
            onGoBackClick = {},
            onGoClick = {},
            onValueChange = {},
        )
    }
}
