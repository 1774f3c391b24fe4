/*
 * Shows the join guest list card with empty button text and a click handler that does nothing.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable

object EventGuestListLambda2 {

    @Composable
    fun Content() {
        JoinGuestListCard(
            buttonText = "",
            onJoinGuestListClick = { },
        )
    }
}
