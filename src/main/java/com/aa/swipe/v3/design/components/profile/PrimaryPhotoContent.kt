/*
 * Draws badges over a profile photo, but only on the photo whose index equals firstPhotoIndex and
 * only when that photo has badge data. The alc badge is drawn first, then the status badges wrap
 * across lines in a FlowRow. If the alc badge exists and any badge is clickable, the whole badge
 * model is reported as displayed once per user id. Each tap passes along the badge that was
 * tapped.
 */
package com.aa.swipe.v3.design.components.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.ContextualSwipe
import com.aa.swipe.v3.design.components.profile.photo.BadgeModel
import com.aa.swipe.v3.design.components.profile.photo.BadgesModel
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.ProfilePhotoSource

internal class PrimaryPhotoContent(
    private val item: ProfilePhotoSource,
    private val index: Int,
    private val firstPhotoIndex: Int,
    private val onBadgeInteractableDisplayed: (ProfilePhotoSource, BadgesModel?) -> Unit,
    private val onBadgeTapped: (ProfilePhotoSource, BadgeModel?) -> Unit
) {
    @Composable
    fun BoxScope.Content() {
        // The cast runs before the index check, so the item must be a GenericPhotoItem even on
        // photos that show no badges, or it throws.
        val badges = (item as GenericPhotoItem).profilePhotoData.badges
        // For example, with firstPhotoIndex 0, the photo at index 0 gets badges and the photo at
        // index 2 shows nothing.
        if (index == firstPhotoIndex && badges != null) {
            val alc = badges.alcBadge
            if (alc != null) {
                // The display report sits inside the alc check, so clickable status badges alone
                // never trigger it.
                if (badges.isAnyBadgeClickable) {
                    val userId = (item as GenericPhotoItem).userId
                    // Because the effect is keyed on userId, the report runs when the badge enters
                    // composition and again only when userId changes.
                    LaunchedEffect(userId) {
                        onBadgeInteractableDisplayed(item, badges)
                    }
                }
                // onClick is always given, whatever isClickable says; both values go to
                // ContextualSwipe.
                BadgeTheme.ContextualSwipe(
                    style = alc.icon,
                    isClickable = alc.isClickable,
                    text = alc.text,
                    onClick = {
                        onBadgeTapped(item, alc)
                    }
                )
            }
            // An empty list skips the FlowRow completely.
            if (!badges.statusBadges.isEmpty()) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Wrapping each badge in key(badge.text) ties its composition state to its
                    // text rather than its position in the list.
                    badges.statusBadges.forEach { badge ->
                        key(badge.text) {
                            BadgeTheme.ContextualSwipe(
                                style = badge.icon,
                                isClickable = badge.isClickable,
                                text = badge.text,
                                onClick = {
                                    onBadgeTapped(item, badge)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
