/*
 * Shows one centered badge at the top of a profile photo column, with messaged-you taking priority
 * over super-liked, which takes priority over likes-you. Only the messaged-you badge can be
 * interactive. In that case its display is reported once per user id, and taps are passed to
 * onBadgeTapped.
 */
package com.aa.swipe.v3.design.components.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.badge.LikesYouBadge
import com.aa.swipe.v3.design.components.badge.MessagedYouBadge
import com.aa.swipe.v3.design.components.badge.SuperLikedYouBadge
import com.aa.swipe.v3.design.components.profile.photo.BadgeModel
import com.aa.swipe.v3.design.components.profile.photo.BadgesModel
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.ProfileHeaderData
import app.discovery.sections.ProfilePhotoSource

internal class HeaderPhotoContent(
    private val headerData: ProfileHeaderData,
    private val item: ProfilePhotoSource,
    private val onBadgeInteractableDisplayed: (ProfilePhotoSource, BadgesModel?) -> Unit,
    private val onBadgeTapped: (ProfilePhotoSource, BadgeModel?) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // All three branches share this modifier, so each badge gets 8dp padding and is centered
        // in the column.
        val modifier = Modifier.padding(all = 8.dp).align(
            Alignment.CenterHorizontally
        )
        // The branch order sets the priority. If both flags are true, the messaged-you badge wins
        // and the super-liked state is only passed into it.
        if (headerData.showMessagedYouBadge) {
            val isInteractable = headerData.isMessagePillInteractive
            if (isInteractable) {
                // On this path the item must be a GenericPhotoItem, or the cast throws.
                val userId = (item as GenericPhotoItem).userId
                // Because the effect is keyed on userId, the report runs when the badge enters
                // composition and again only when userId changes. The badge model is null because
                // the header has none.
                LaunchedEffect(userId) {
                    onBadgeInteractableDisplayed(item, null)
                }
            }
            MessagedYouBadge(
                modifier = modifier,
                isMale = headerData.isMale,
                isSuperLikedYou = headerData.isSuperLikedYou,
                onClick = if (headerData.isMessagePillInteractive) {
                    {
                        onBadgeTapped(item, null)
                    }
                } else {
                    // No handler is given when the pill isn't interactive, so taps are never
                    // passed to onBadgeTapped.
                    null
                }
            )
        } else if (headerData.isSuperLikedYou) {
            SuperLikedYouBadge(modifier = modifier, isMale = headerData.isMale)
        } else {
            LikesYouBadge(modifier = modifier, isMale = headerData.isMale)
        }
    }
}
