/*
 * Shows the joined guest list card for the current user, marked verified, with an empty image URL
 * and a no-op edit callback.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable

object EventGuestListLambda14 {

    @Composable
    fun Content() {
        JoinedGuestListCard(
            guestName = "Me",
            age = "28",
            imageUrl = "",
            isVerified = true,
            onJoinedCardEditClick = {},
        )
    }
}
