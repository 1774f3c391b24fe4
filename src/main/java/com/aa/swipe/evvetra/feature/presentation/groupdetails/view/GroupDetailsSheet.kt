/*
 * Shows a community's details in a modal bottom sheet by turning a CommunityItem into a
 * RowHeaderGroupModel and rendering it with RowHeaders.RowHeaderGroup. The caller's
 * ModalBottomSheetState alone decides when the sheet is shown or hidden. The join callback only
 * fires while the item is not joined; once joined, the call-to-action switches to the joined label
 * and taps are ignored.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import app.community.CommunityItem
import design.tokens.SheetTokens
import app.groups.ui.DefaultGroupDetailsResources
import app.groups.ui.GroupDetailsResources
import rowheader.RowHeaderGroup
import rowheader.RowHeaderGroupModel
import rowheader.RowHeaders
import app.resources.DrawableIds
import app.tokens.applyBorderRadiusToken

/**
 * Renders only the sheet: the background content is empty and the sheet background is transparent,
 * so the Box clipped with the sheet border-radius token gives the visible shape.
 */
@Composable
fun GroupDetailsSheet(
    sheetState: ModalBottomSheetState,
    communityItem: CommunityItem,
    onJoinTapped: () -> Unit,
    groupDetailsResources: GroupDetailsResources = DefaultGroupDetailsResources
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Box(Modifier.applyBorderRadiusToken(SheetTokens.borderRadius), contentAlignment = Alignment.TopStart) {
                RowHeaders.RowHeaderGroup(
                    getRowHeaderGroupModel(
                        communityItem = communityItem,
                        onJoinTapped = onJoinTapped,
                        groupDetailsResources = groupDetailsResources
                    ),
                )
            }
        },
        sheetBackgroundColor = Color.Transparent,
        content = {}
    )
}

/**
 * Builds the model for one community. The member count both selects the plural form and fills its
 * placeholder, so under English plural rules 1 picks the singular entry and 12 the plural one. A
 * null description becomes empty text. The options tap lambda is remembered per communityItem and
 * onJoinTapped, so a new item or callback replaces it, and isPublic is simply the inverse of
 * joined.
 */
@Composable
fun getRowHeaderGroupModel(
    communityItem: CommunityItem,
    onJoinTapped: () -> Unit,
    groupDetailsResources: GroupDetailsResources = DefaultGroupDetailsResources
) = RowHeaderGroupModel(
    id = communityItem.themeId,
    title = communityItem.title,
    subtitle = pluralStringResource(
        id = groupDetailsResources.membersText,
        count = communityItem.membersCount,
        communityItem.membersCount
    ),
    content = communityItem.description ?: "",
    imageUrl = communityItem.coverImageUrl,
    readMoreText = groupDetailsResources.readMoreText,
    readLessText = groupDetailsResources.readLessText,
    joinCtaText = if (communityItem.joined) groupDetailsResources.joinedCtaText else groupDetailsResources.joinCtaText,
    leadingIconId = DrawableIds.ic_caret_left_light,
    trailingIconId = DrawableIds.ic_options_light,
    contentOptions = listOf(),
    onOptionsTapped = remember(communityItem, onJoinTapped) { { if (!communityItem.joined) onJoinTapped() } },
    onCancelTapped = remember { {} },
    isPublic = !communityItem.joined,
    false,
    Int.MAX_VALUE,
    WindowInsets.statusBars,
    WindowInsets.navigationBars
)
