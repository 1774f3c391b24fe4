/*
 * Renders the empty, zero-count guest list preview with a verified user and showJoinCard set to
 * true; all click and value-change callbacks are no-ops.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

object EventGuestListLambda11 {

    @Composable
    fun Content() {
        GuestListPreview(
            guests = persistentListOf(),
            guestCount = 0,
            hostName = "",
            userName = "Me",
            age = "28",
            showJoinCard = true,
            onJoinGuestListClick = {},
            onContinueClick = {},
            onGoBackClick = {},
            onGoClick = {},
            onValueChange = {},
            isVerified = true,
        )
    }
}
