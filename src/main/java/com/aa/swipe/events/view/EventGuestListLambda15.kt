/*
 * Renders a populated guest list preview with five verified guests, a total guest count far larger
 * than the list, the join card hidden, and callbacks that do nothing.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable
import app.events2.GuestMatchStatus
import app.events2.GuestPreviewModel
import kotlinx.collections.immutable.persistentListOf

object EventGuestListLambda15 {

    @Composable
    fun Content() {
        // The list holds five entries while guestCount is 512, so the count passed need not equal
        // the list size. The first three guests set matchStatus to MATCH, SUPER_LIKED and LIKED in
        // turn; the last two omit it and fall back to the model's default. Every entry has an
        // empty image URL and isVerified true, and ids run from 1 to 5.
        GuestListPreview(
            guests = persistentListOf(
                GuestPreviewModel(
                    guestId = "1",
                    guestName = "Lena",
                    age = "26",
                    imageUrl = "",
                    isVerified = true,
                    matchStatus = GuestMatchStatus.MATCH
                ),
                GuestPreviewModel(
                    guestId = "2",
                    guestName = "Ivo",
                    age = "28",
                    imageUrl = "",
                    isVerified = true,
                    matchStatus = GuestMatchStatus.SUPER_LIKED
                ),
                GuestPreviewModel(
                    guestId = "3",
                    guestName = "Sam",
                    age = "24",
                    imageUrl = "",
                    isVerified = true,
                    matchStatus = GuestMatchStatus.LIKED
                ),
                GuestPreviewModel(
                    guestId = "4",
                    guestName = "Rita",
                    age = "26",
                    imageUrl = "",
                    isVerified = true,
                ),
                GuestPreviewModel(
                    guestId = "5",
                    guestName = "Nora",
                    age = "24",
                    imageUrl = "",
                    isVerified = true,
                )
            ),
            guestCount = 512,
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
