/*
 * Shows a single verified guest preview card with matchStatus set to LIKED and an empty image URL.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable
import app.events2.GuestMatchStatus

object EventGuestListLambda4 {

    @Composable
    fun Content() {
        GuestPreviewCard(
            guestName = "Tess",
            age = "28",
            imageUrl = "",
            isVerified = true,
            matchStatus = GuestMatchStatus.LIKED,
        )
    }
}
