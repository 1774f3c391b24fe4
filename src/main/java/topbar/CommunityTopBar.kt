/*
 * Draws the community home's top bar as one full-width row on the top-bar background. The row
 * holds the feed tabs in a weighted row, an activity icon with an overlaid counter, and an
 * optional avatar. The tab highlight is local remembered state: a tap changes it first, then
 * reports the tab's index to the model, and the model is never asked which tab is selected. The
 * activity and avatar taps are forwarded to the model's callbacks.
 */
package topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.designtokens2.tokenBackground
import app.tokens.applySizingToken
import app.topbar.TopBarCommunityModel
import app.ui.text2.Text
import coil.compose.AsyncImage
import design.tokens.AvatarProfileXsmallSize
import design.tokens.TopBarColorTokens
import design.tokens.TopBarTypographyTokens

/** Receiver scope for the top bars of the community screens. */
object TopBarScope

/**
 * The community home's bar: the feed tabs (the tapped one shown selected), the activity icon
 * with the new-activity counter, and the current user's avatar when [TopBarCommunityModel.avatarVisible].
 */
@Composable
fun TopBarScope.CommunityTopBar(model: TopBarCommunityModel) {
    // The highlighted tab starts at 0, the first option, each time this bar enters the
    // composition; the model cannot set or restore it.
    var selected by remember { mutableIntStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .tokenBackground(TopBarColorTokens.background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the tabs all the width left after the icon and avatar, which pushes
        // those to the row's end.
        Row(modifier = Modifier.weight(1f)) {
            // The index passed on is the option's position in communityFeedOptions, so the model
            // maps it back to a feed by that order.
            model.communityFeedOptions.forEachIndexed { index, option ->
                TextButton(onClick = {
                    selected = index
                    model.onCommunityFeedTapped(index)
                }) {
                    // Only the tab whose index equals selected gets the foreground colour; every
                    // other tab gets foregroundUnselected.
                    Text(
                        text = option,
                        color = if (index == selected) TopBarColorTokens.foreground else TopBarColorTokens.foregroundUnselected,
                        style = TopBarTypographyTokens.tab,
                        maxLines = 1,
                    )
                }
            }
        }
        // The Box stacks the counter on top of the icon button so that it can be aligned to the
        // button's top-end corner.
        Box {
            IconButton(onClick = model.onActivityTapped) {
                Icon(
                    painter = painterResource(model.activityIcon),
                    contentDescription = null,
                    tint = TopBarColorTokens.foreground.color,
                )
            }
            // The counter appears only while isNewActivity is true, and newActivityCounter is
            // shown as given, with no formatting or cap.
            if (model.isNewActivity) {
                Text(
                    text = model.newActivityCounter,
                    modifier = Modifier.align(Alignment.TopEnd),
                    color = TopBarColorTokens.foreground,
                    style = TopBarTypographyTokens.tab,
                )
            }
        }
        // The clickable calls onAvatarTapped with the user id only when userId is not null; with a
        // null id, a tap on the avatar does nothing.
        if (model.avatarVisible) {
            AsyncImage(
                model = model.userProfileImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .applySizingToken(AvatarProfileXsmallSize.main)
                    .clip(CircleShape)
                    .clickable { model.userId?.let(model.onAvatarTapped) },
            )
        }
    }
}
