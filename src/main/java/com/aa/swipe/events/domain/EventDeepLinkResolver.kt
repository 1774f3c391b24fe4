/*
 * Turns an events route deep link into a launch intent for the main activity, opened at the events
 * destination, and returns null for any other link. The host must be "route" and the first path
 * segment "events". The optional event id is passed in a nested Bundle.
 */
package com.aa.swipe.events.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.app.swipe.main.MainActivity
import com.app.swipe.nav.option.EventsNavMenuOption

class EventDeepLinkResolver {

    fun resolveDeepLink(
        context: Context,
        uri: Uri,
    ): Intent? {
        val isSwipeRouteLink = uri.host == "route"
        if (!isSwipeRouteLink) {
            return null
        }

        val isEventsDeepLink = uri.pathSegments.getOrNull(0) == "events"
        if (!isEventsDeepLink) {
            return null
        }

        // For path /events/abc the id is "abc", wrapped in a Bundle under the bundle key. For
        // /events alone, extraArgs stays null and the intent carries no id.
        val eventDeepLinkId = uri.pathSegments.getOrNull(1)
        val extraArgs = eventDeepLinkId?.let {
            "extra_event_deep_link_bundle" to Bundle().apply {
                putString("extra_event_deep_link_id", it)
            }
        }

        return MainActivity.createLaunchIntent(
            context = context,
            startDestination = EventsNavMenuOption,
            extraArgs = extraArgs,
        )
    }
}
