/*
 * Renders a community tab as one vertical lazy list. The list shows a header and a horizontal row
 * of the user's own communities, but only when there are any. Below that come a discover header,
 * then either an empty-state message or one row per discover community. buildColumnContent fills
 * the outer LazyColumn, and buildRowContent fills the nested LazyRow. Taps are never handled
 * locally: each one becomes an action or event sent through the ActionDispatcher. The only local
 * state is the row's scroll position and its last known item count.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.community.JoinCommunitiesEvent
import app.design.tile.FixedSmall
import app.design.tile.GroupFixedSmallModel
import app.design.tile.GroupScope
import app.ui.text2.Text
import com.aa.swipe.evvetra.feature.presentation.joincommunities.view.CommunityItemRow
import design.tokens.ContentSpacing
import design.tokens.ContentTypographyTokens
import design.tokens.HeaderLargeSpacing
import design.tokens.ListTileSmallSpacingTokens
import design.tokens.ListTileSpacingTokens
import design.tokens.ModeColor
import design.tokens.TileFillMedium
import discover.group.CalviMexAction
import discover.group.CalviMexViewState
import dispatch.ActionDispatcher

/**
 * Stateless entry point: everything shown comes from viewState, so recomposition with a new state
 * is the only way the content changes.
 */
@Composable
internal fun CalviMexTab(
    viewState: CalviMexViewState,
    dispatcher: ActionDispatcher,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        buildColumnContent(viewState, dispatcher)
    }
}

/**
 * Emits the list slots in a fixed order: my-groups header, my-groups row, discover header,
 * optional empty message, then discover rows.
 */
private fun LazyListScope.buildColumnContent(
    viewState: CalviMexViewState,
    dispatcher: ActionDispatcher,
) {
    // The item slot is always emitted; with no own communities it simply draws nothing, so the
    // slot count stays the same.
    item {
        if (viewState.myCommunities.isNotEmpty()) {
            Text(
                text = stringResource(viewState.myGroupTitle),
                modifier =
                    Modifier.padding(
                        start = ContentSpacing.horizontalPadding.padding,
                        top = HeaderLargeSpacing.topPadding.padding,
                        end = ContentSpacing.horizontalPadding.padding,
                        bottom = HeaderLargeSpacing.bottomPadding.padding,
                    ),
                color = ModeColor.OnBackground.primary,
                style = ContentTypographyTokens.header,
            )
        }
    }

    item {
        if (viewState.myCommunities.isNotEmpty()) {
            val lazyListState = rememberLazyListState()
            // Seeded with the current size, so the effect's first run sees no growth and does not
            // scroll on initial display.
            var previousItemCount by remember { mutableIntStateOf(viewState.myCommunities.size) }
            // Scroll back to the first group when new groups were added while scrolled away from it.
            LaunchedEffect(
                viewState.myCommunities.size,
            ) {
                // The effect restarts whenever the size key changes. For example, going from 3 to
                // 5 groups while the first visible index is 2 scrolls back to index 0. Going from
                // 5 to 4 never scrolls.
                if (viewState.myCommunities.size > previousItemCount && lazyListState.firstVisibleItemIndex != 0) {
                    lazyListState.scrollToItem(0)
                }
                // Updated on every run, including shrinks, so the next growth is measured against
                // the latest size rather than the original one.
                previousItemCount = viewState.myCommunities.size
            }
            // Uses the remembered state so the effect above can read firstVisibleItemIndex and
            // drive scrollToItem on this same row.
            LazyRow(
                modifier =
                    Modifier.padding(
                        horizontal = ListTileSpacingTokens.horizontalPadding.padding,
                        vertical = ListTileSpacingTokens.verticalPadding.padding,
                    ),
                state = lazyListState,
                horizontalArrangement = Arrangement.spacedBy(ListTileSmallSpacingTokens.gap.padding),
            ) {
                buildRowContent(viewState, dispatcher)
            }
        }
    }

    // The discover header is shown unconditionally, even when both lists are empty.
    item {
        Text(
            text = stringResource(viewState.calviMexTitle),
            modifier =
                Modifier.padding(
                    start = ContentSpacing.horizontalPadding.padding,
                    top = HeaderLargeSpacing.topPadding.padding,
                    end = ContentSpacing.horizontalPadding.padding,
                    bottom = HeaderLargeSpacing.bottomPadding.padding,
                ),
            color = ModeColor.OnBackground.primary,
            style = ContentTypographyTokens.header,
        )
    }

    // items() over an empty list emits nothing, so in that case this message is the only content
    // under the discover header.
    if (viewState.discoverCommunities.isEmpty()) {
        item {
            Text(
                text = stringResource(viewState.noDiscoverGroupsText),
                modifier =
                    Modifier.padding(
                        start = ContentSpacing.horizontalPadding.padding,
                        end = ContentSpacing.horizontalPadding.padding,
                    ),
                color = ModeColor.OnBackground.primary,
                style = TileFillMedium.TileFillMediumTypography.paragraph,
            )
        }
    }

    items(
        viewState.discoverCommunities,
    ) {
        Box(
            modifier =
                Modifier.padding(
                    horizontal = ListTileSpacingTokens.horizontalPadding.padding,
                    vertical = TileFillMedium.TileFillMediumSpacing.itemGap.padding,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The call-to-action dispatches a join/leave event with joined set to false and
            // fromSheet set to true. A tap on the row itself dispatches GroupTapped with the
            // community id.
            CommunityItemRow(
                community = it,
                onCommunityItemCtaTapped = {
                    dispatcher.dispatch(
                        JoinCommunitiesEvent.JoinLeaveCommunityTapped(
                            groupName = it.title,
                            communityId = it.communityId,
                            joined = false,
                            fromSheet = true,
                        ),
                    )
                },
                onClick = { dispatcher.dispatch(CalviMexAction.GroupTapped(it.communityId)) },
            )
        }
    }
}

/**
 * Fills the horizontal row with one small fixed tile per own community, in list order.
 */
private fun LazyListScope.buildRowContent(
    viewState: CalviMexViewState,
    dispatcher: ActionDispatcher,
) {
    items(
        viewState.myCommunities,
    ) {
        // A tile tap dispatches the same GroupTapped action as a discover-row click, so both lists
        // open a group through one action.
        GroupScope.FixedSmall(
            groupFixedSmallModel =
                GroupFixedSmallModel(
                    groupId = it.communityId,
                    coverImageUrl = it.coverImageUrl,
                    title = it.title,
                    themeId = it.themeId,
                    onGroupTapped = {
                        dispatcher.dispatch(CalviMexAction.GroupTapped(it.communityId))
                    },
                ),
        )
    }
}
