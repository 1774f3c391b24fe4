/*
 * Renders the badge for a first-party event by first branching on the event's type and then, for
 * the single handled type, choosing between a themed text badge and a drawable image. The same
 * localized label serves as the badge text or as the image's content description.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.General
import app.events2.EventType2
import app.events2.FirstPartyEvent

@Composable
fun EventBadgeChip(
    model: FirstPartyEvent,
    modifier: Modifier = Modifier,
) {
    // A new EventType2 needs its own branch here.
    when (model.type) {
        EventType2.FIRST_PARTY_EVENT -> {
            FirstPartyEventBadge(modifier)
        }
    }
}

@Composable
private fun FirstPartyEventBadge(modifier: Modifier) {
    // The label is resolved once and used by both variants, so the visible text and the
    // accessibility text stay identical.
    val firstPartyBadgeLabel = stringResource(R.string.first_party_badge)
    // The boolean resource is read during composition; when false the text badge is shown, and
    // when true the image is shown instead.
    if (!booleanResource(R.bool.is_catfish_enabled)) {
        BadgeTheme.General(firstPartyBadgeLabel, modifier)
    } else {
        Image(
            painter = painterResource(id = R.drawable.first_party_badge_catfish),
            contentDescription = firstPartyBadgeLabel,
            modifier = modifier,
        )
    }
}
