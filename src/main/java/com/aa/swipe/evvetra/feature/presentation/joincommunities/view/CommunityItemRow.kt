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
import ui.badge.Badge
import com.aa.swipe.events.view.BadgeStyle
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
    // Used as the border color. The new-tile color applies only when the badge shows, so a
    // highlighted row that is not new keeps the token border.
    val backgroundColor = if (showNewBadge) {
        TileNewBorder.style.border.color
    } else {
        tokens.getBorderColor()
    }
    // Main card container
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = TileFillMedium.borderWidth.value,
                color = backgroundColor,
                shape = TileFillMedium.borderRadius.shape
            )
            .clickable { onClick?.invoke() },
        verticalArrangement = Arrangement.spacedBy(TileFillMedium.Spacing.itemSpacing.value)
    ) {
        // Only top and side padding here. Bottom padding comes from the description, which is
        // placed below this row.
        Row(
            modifier = Modifier.padding(
                top = TileFillMedium.Spacing.padding.value,
                start = TileFillMedium.Spacing.padding.value,
                end = TileFillMedium.Spacing.padding.value
            )
        ) {
            // Community thumbnail
            r5.a(
                community.thumbImageUrl,
                null,
                Modifier
                    .applySizingToken(AvatarThumbnail.Small.size)
                    .applyBorderRadiusToken(AvatarThumbnail.borderRadius)
            )

            // weight(1f) takes all the width left after the thumbnail and button, so the button
            // keeps its natural size at the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = TileFillMedium.Spacing.horizontalPadding.value),
                verticalArrangement = Arrangement.spacedBy(TileFillMedium.Spacing.textSpacing.value)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(TileFillMedium.Spacing.titleSpacing.value)
                ) {
                    // Badge for new highlighted items
                    if (showNewBadge) {
                        // Sits before the title in the same row, so the title shifts right when
                        // the badge appears.
                        Badge(
                            style = BadgeStyle.Small,
                            text = stringResource(id = StringResources.evvetra_join_communities_new)
                        )
                    }

                    // Community title
                    Text(
                        text = community.title,
                        color = tokens.getTitleColor(),
                        style = TileFillMedium.Typography.title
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
                    style = TileFillMedium.Typography.caption
                )
            }

            // Outlined when joined, filled otherwise. Both take the same color style from tokens.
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
                style = TileFillMedium.Typography.description,
                color = tokens.getDescriptionColor(),
                modifier = Modifier.padding(
                    start = TileFillMedium.Spacing.padding.value,
                    end = TileFillMedium.Spacing.padding.value,
                    bottom = TileFillMedium.Spacing.padding.value
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
