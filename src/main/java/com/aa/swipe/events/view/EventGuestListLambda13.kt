/*
 * Passes a guest count of 1 with an empty guest list and the join card shown, so the count and the
 * list contents are supplied independently and need not agree.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

object EventGuestListLambda13 {

    @Composable
    fun Content() {
        GuestListPreview(
            guests = persistentListOf(),
            guestCount = 1,
            hostName = "",
            userName = "Me",
            age = "28",
            showJoinCard = true,
            onJoinGuestListClick = {},
            onContinueClick = {},
            onGoBackClick = {},
            onGoClick = {},
            onValueChange = {},
        )
    }
}
