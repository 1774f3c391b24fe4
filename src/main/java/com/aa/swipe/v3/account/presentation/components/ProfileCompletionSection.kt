/*
 * Renders a titled vertical list of profile completion cards, one per task, and sends two kinds of
 * actions to the dispatcher. A row-displayed action is sent when a card first becomes visible, and
 * a task-tapped action is sent when a card is clicked. Both carry the task and its zero-based
 * position in the list. An empty list renders nothing.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.account.presentation.AccountAction2
import com.aa.swipe.v3.ext.onFirstVisible
import kotlinx.collections.immutable.ImmutableList
import dispatch.ActionDispatcher
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import theme.AppTypography

/**
 * The horizontal padding applies to both the title and the cards. The title's start padding adds
 * to it, so the title sits 16 + 8 = 24dp from the section edge while the cards sit 16dp in.
 */
private val SECTION_HORIZONTAL_PADDING = 16.dp
private val TITLE_START_PADDING = 8.dp
private val TITLE_TOP_PADDING = 24.dp
private val TITLE_BOTTOM_PADDING = 16.dp
private val CARD_GAP = 8.dp

@Composable
fun ProfileCompletionSection(tasks: ImmutableList<ProfileCompletionTaskModel>, dispatcher: ActionDispatcher, modifier: Modifier = Modifier) {
    // Returning early emits no composable at all, so the section title is hidden too when there
    // are no tasks.
    if (tasks.isEmpty()) {
        return
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = SECTION_HORIZONTAL_PADDING)
    ) {
        Text(
            stringResource(R.string.screen_v3_account_profiletitle),
            modifier = Modifier.padding(start = TITLE_START_PADDING, top = TITLE_TOP_PADDING, bottom = TITLE_BOTTOM_PADDING),
            style = AppTypography.body,
            color = DesignTokens.Color.OnBackground.primary
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(CARD_GAP)
        ) {
            // The index is zero-based, so the third card reports rowPosition 2. Its visibility key
            // is analyticsType, or the title when analyticsType is null.
            tasks.forEachIndexed { index, task ->
                ActionCard(
                    title = task.title,
                    modifier = Modifier.onFirstVisible(
                        key = task.analyticsType ?: task.title,
                        onVisible = { onTaskClick(dispatcher, task, index) },
                    ),
                    subtitle = task.description,
                    onClick = { onTaskSecondaryClick(dispatcher, task, index) },
                    leadingContent = {
                        // A sticker image takes precedence over the icon
                        if (task.stickerImageUrl != null) {
                            ActionCardIcon(imageUrl = task.stickerImageUrl)
                        } else {
                            // When a task has neither a sticker URL nor an icon, leadingContent
                            // draws nothing.
                            task.icon?.let { iconRes ->
                                ActionCardIcon(
                                    glyphRes = iconRes,
                                    background = DesignTokens.Color.OnBackground.quinaryOpaque,
                                    tint = DesignTokens.Color.OnBackground.primary
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Sends ProfileCompletionRowDisplayed and is wired to the card's first-visible callback, not to a
 * click.
 */
private fun onTaskClick(dispatcher: ActionDispatcher, task: ProfileCompletionTaskModel, rowPosition: Int) {
    dispatcher.dispatch(AccountAction2.ProfileCompletionRowDisplayed(task = task, rowPosition = rowPosition))
}

/**
 * Sends ProfileCompletionTaskTapped from the card's onClick.
 */
private fun onTaskSecondaryClick(dispatcher: ActionDispatcher, task: ProfileCompletionTaskModel, rowPosition: Int) {
    dispatcher.dispatch(AccountAction2.ProfileCompletionTaskTapped(task = task, rowPosition = rowPosition))
}
