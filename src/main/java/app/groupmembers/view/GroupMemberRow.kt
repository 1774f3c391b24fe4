/*
 * Lays out one horizontal row of group member cards and turns a tap on a card into a dispatched
 * member-tapped action. Each card is sized as one third of the usable screen width. That width is
 * derived in stages from the screen width, the layout-direction-aware margins and the gaps between
 * cards. Each stage is memoized with remember, so it is recomputed only when its inputs change.
 */
package app.groupmembers.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import design.tokens.GridSpacingTokens
import dispatch.ActionDispatcher
import app.groupmembers2.GroupMemberAction
import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMember
import memberrow.MemberRow
import memberrow.MemberRowData
import memberrow.MemberRowDefaults

@Composable
internal fun GroupMemberRow(membersForRow: List<GroupMember>, dispatcher: ActionDispatcher) {
    // Read from the current configuration, so a rotation or size change yields a new width and the
    // remembered values below recompute.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val gapTokens = GridSpacingTokens.gap
    val spacingGap = gapTokens.padding
    val moduleMargin = gapTokens.paddingValues
    val layoutDirection = LocalLayoutDirection.current
    // Width of a single card: three cards share the screen width minus margins and gaps
    val horizontalMargins = remember(moduleMargin, layoutDirection) {
        moduleMargin.calculateStartPadding(layoutDirection) + moduleMargin.calculateEndPadding(layoutDirection)
    }
    val totalSpacing = remember(spacingGap) { spacingGap * (3 - 1) }
    val availableWidth = remember(screenWidth, horizontalMargins, totalSpacing) {
        screenWidth - horizontalMargins - totalSpacing
    }
    // For example, a 360dp screen with 16dp margins on each side and an 8dp gap gives 360 - 32 -
    // 16 = 312dp, so each card is 104dp; the width stays the same however many members the list
    // holds.
    val cardWidth = remember(availableWidth) { availableWidth / 3 }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(moduleMargin),
        horizontalArrangement = Arrangement.spacedBy(spacingGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        membersForRow.forEach { member ->
            MemberRow(
                config = MemberRowDefaults,
                memberRowData = MemberRowData(
                    cardWidth,
                    member.profileImageUrl,
                    null,
                    member.nameAndAge,
                    onClick = { dispatchMemberClick(dispatcher, member) },
                ),
            )
        }
    }
}

/**
 * Only the member's user id is sent with the tap action.
 */
private fun dispatchMemberClick(dispatcher: ActionDispatcher, member: GroupMember) {
    dispatcher.dispatch(
        GroupMemberAction.GroupMemberTapped(
            userId = member.userId,
        ),
    )
}
