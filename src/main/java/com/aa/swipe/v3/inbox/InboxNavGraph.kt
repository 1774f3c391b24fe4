/*
 * Adds the inbox destination to a navigation graph and renders it through the shared route lambda.
 */
package com.aa.swipe.v3.inbox

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val INBOX_SCREEN_ID = "InboxScreen"

fun NavGraphBuilder.registerInboxRoute() {
    composable<InboxRoute> {
        InboxComposableSingletons.routeContent(this, it)
    }
}
