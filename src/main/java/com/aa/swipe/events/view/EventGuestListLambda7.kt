/*
 * Shows a single verified guest preview card with no match status given, so the parameter default
 * applies.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable

object EventGuestListLambda7 {

    @Composable
    fun Content() {
        GuestPreviewCard(
            guestName = "Tess",
            age = "28",
            imageUrl = "",
            isVerified = true,
        )
    }
}
