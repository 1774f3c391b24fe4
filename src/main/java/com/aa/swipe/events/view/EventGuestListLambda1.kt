/*
 * Composable with an empty body, so it emits no UI at all.
 */
package com.aa.swipe.events.view

import androidx.compose.runtime.Composable

object EventGuestListLambda1 {

    @Composable
    fun Content() {
        // Emits nothing.
    }
}
