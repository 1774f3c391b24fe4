/*
 * Holds two shared composable lambdas for the guest list info bottom sheet. One draws a 40 by 4 dp
 * bar, and the other renders GuestListInfoBottomSheetContentEntry inside a column. Both forward to
 * functions on nested objects. The column lambda uses with() so the object's ColumnScope extension
 * runs on the caller's scope.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.designtokens2.tokenBackground
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope

object GuestListInfoBottomSheetSingletons {
    val infoSheetContent: @Composable () -> Unit = { GuestListInfoSheetContent.infoSheetContent() }

    /**
     * The ColumnScope receiver passes through with(), so modalSheetContent composes inside the
     * caller's column scope.
     */
    val modalSheetContent: @Composable ColumnScope.() -> Unit = {
        with(GuestListModalSheetContent) {
            modalSheetContent()
        }
    }

    object GuestListInfoSheetContent {
        @Composable
        fun infoSheetContent() {
            // The 10 dp padding sits outside the 40 by 4 dp size, and tokenBackground comes last
            // in the chain, so the token color is applied to the bar area only.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .height(4.dp)
                    .width(40.dp)
                    .tokenBackground(DesignTokens.Color.OnBackground.quaternary)
            )
        }
    }

    object GuestListModalSheetContent {
        @Composable
        fun ColumnScope.modalSheetContent() {
            // The entry composable is called with no arguments, so everything it shows comes from
            // its own code.
            GuestListInfoBottomSheetContentEntry()
        }
    }
}
