/*
 * Renders the guest list preview with no guests, a zero count, the join card hidden and the user
 * marked verified; every click and value-change callback does nothing.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

object EventGuestListLambda10 {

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
            isVerified = true,
        )
    }
}
