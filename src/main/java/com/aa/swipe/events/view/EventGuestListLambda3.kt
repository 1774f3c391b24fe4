/*
 * Stacks three verified guest preview cards in a column so their states can be compared side by
 * side: one with no match status, one with MATCH, and one flagged through isLiked.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.events2.GuestMatchStatus

object EventGuestListLambda3 {

    @Composable
    fun Content() {
        // Cards are spaced 16 dp apart vertically and aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            GuestPreviewCard(
                guestName = "Mira",
                age = "26",
                imageUrl = "",
                isVerified = true,
            )
            
            GuestPreviewCard(
                guestName = "Lena",
                age = "26",
                imageUrl = "",
                isVerified = true,
                matchStatus = GuestMatchStatus.MATCH,
            )
            
            // This card sets isLiked instead of matchStatus, leaving matchStatus at its default
            // value.
            GuestPreviewCard(
                guestName = "Nora",
                age = "24",
                imageUrl = "",
                isVerified = true,
                isLiked = true,
            )
        }
    }
}
