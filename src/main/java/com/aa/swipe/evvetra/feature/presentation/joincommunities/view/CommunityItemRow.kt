/*
 * Draws one community as a bordered tile: a header row with the thumbnail, the title, the member
 * count and a join or joined button, then an optional description. Title, description, border and
 * button colours come from a CommunityItemRowTokens, which is DefaultCommunityItemRowTokens unless
 * another is passed. The one exception is the border, which switches to the TileNewBorder colour
 * while the new badge shows. A tap on the card goes to onClick, and a tap on either button goes to
 * onCommunityItemCtaTapped.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.General
import button.AAFilledButton
import button.AAOutlinedButton
import button.ButtonSizes
import app.community.CommunityItem
import app.resources.StringIds
import app.resources.StringResources
import app.ui.text2.Text
import design.tokens.AvatarThumbnail
import design.tokens.TileFillMedium
import design.tokens.TileNewBorder
import app.tokens.applyBorderRadiusToken
import app.tokens.applySizingToken

/**
 * Tile for one community. Both the join and joined buttons call onCommunityItemCtaTapped, so the
 * caller must tell the two states apart through community.joined. A null onClick still leaves
 * the card clickable, and a tap then does nothing.
 */
@Composable
internal fun CommunityItemRow(
    community: CommunityItem,
    onCommunityItemCtaTapped: () -> Unit,
    tokens: CommunityItemRowTokens = DefaultCommunityItemRowTokens,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Highlighted communities that are new get the "new" border and badge
    val showNewBadge = isHighlighted && community.isNew
    // backgroundColor is the colour handed to border below, not a fill. For example, isHighlighted
    // = true with isNew = false gives tokens.getBorderColor(); only when both are true is
    // TileNewBorder selected.
    val backgroundColor = if (showNewBadge) {
        TileNewBorder.border.color.color
    } else {
        // Unlike the title and description getters, this one returns a plain Color, so it goes
        // straight into border.
        tokens.getBorderColor()
    }
    // Main card container
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = TileFillMedium.borderWidth.width,
                color = backgroundColor,
                shape = TileFillMedium.borderRadius.radius
            )
            .clickable { onClick?.invoke() },
        verticalArrangement = Arrangement.spacedBy(TileFillMedium.TileFillMediumSpacing.itemGap.padding)
    ) {
        // The header row pads only its top, start and end. The card's bottom padding comes from
        // the description text, so with a null description nothing pads below this row. When the
        // description is present it is cut to two lines with an ellipsis.
        Row(
            modifier = Modifier.padding(
                top = TileFillMedium.TileFillMediumSpacing.padding.padding,
                start = TileFillMedium.TileFillMediumSpacing.padding.padding,
                end = TileFillMedium.TileFillMediumSpacing.padding.padding
            )
        ) {
            // Community thumbnail
            AsyncImage(
                community.thumbImageUrl,
                null,
                Modifier
                    .applySizingToken(AvatarThumbnail.AvatarThumbnailSmall.size)
                    .applyBorderRadiusToken(AvatarThumbnail.borderRadius)
            )

            // weight(1f) gives this text column all the width left after the thumbnail and the
            // button, so the button keeps its own size at the end of the row. In the member count
            // below, membersCount is passed twice: once to pick the plural form and once to fill
            // the number into that string.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = TileFillMedium.TileFillMediumSpacing.textAvatarGap.padding),
                verticalArrangement = Arrangement.spacedBy(TileFillMedium.TileFillMediumSpacing.headerSubheadGap.padding)
            ) {
                // The badge comes before the title in the same row, so while it shows, the title
                // starts after it, spaced by avatarTextButtonGap.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(TileFillMedium.TileFillMediumSpacing.avatarTextButtonGap.padding)
                ) {
                    // Badge for new highlighted items
                    if (showNewBadge) {
                        // The label is read from a string resource, so it follows the device
                        // locale.
                        BadgeTheme.General(
                            text = stringResource(id = StringResources.evvetra_join_communities_new)
                        )
                    }

                    // Community title
                    Text(
                        text = community.title,
                        color = tokens.getTitleColor(),
                        style = TileFillMedium.TileFillMediumTypography.header
                    )
                }

                // Member count
                Text(
                    text = pluralStringResource(
                        StringIds.evvetra_join_communities_members_count,
                        community.membersCount,
                        community.membersCount
                    ),
                    color = tokens.getDescriptionColor(),
                    style = TileFillMedium.TileFillMediumTypography.subhead
                )
            }

            // Both branches share the style, size and callback. Only the outlined or filled
            // component and its label change with community.joined.
            if (community.joined) {
                AAOutlinedButton(
                    text = stringResource(id = StringResources.evvetra_join_communities_joined),
                    style = tokens.getJoinButtonStyle(),
                    size = ButtonSizes.small,
                    onClick = onCommunityItemCtaTapped
                )
            } else {
                AAFilledButton(
                    text = stringResource(id = StringResources.evvetra_join_communities_join),
                    style = tokens.getJoinButtonStyle(),
                    size = ButtonSizes.small,
                    onClick = onCommunityItemCtaTapped
                )
            }
        }

        // Description (only shown if present)
        community.description?.let { description ->
            Text(
                text = description,
                style = TileFillMedium.TileFillMediumTypography.paragraph,
                color = tokens.getDescriptionColor(),
                modifier = Modifier.padding(
                    start = TileFillMedium.TileFillMediumSpacing.padding.padding,
                    end = TileFillMedium.TileFillMediumSpacing.padding.padding,
                    bottom = TileFillMedium.TileFillMediumSpacing.padding.padding
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
