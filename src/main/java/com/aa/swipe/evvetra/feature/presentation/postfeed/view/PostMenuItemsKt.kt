/*
 * Builds the post's menu options based on whether the current user wrote the post. The author gets
 * delete and then cancel, and anyone else gets block, report and then cancel. In both lists,
 * cancel comes last and its tap handler does nothing.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import com.aa.swipe.R
import app.topbar.TopBarPageMenuOption

fun createMenuItems(
    isCurrentUserAuthor: Boolean,
    onReportTapped: () -> Unit,
    onDeleteTapped: () -> Unit,
    onBlockTapped: () -> Unit
): List<TopBarPageMenuOption> {
    // Authors are not offered block or report, and other users are not offered delete.
    return if (isCurrentUserAuthor) {
        listOf(
            TopBarPageMenuOption(
                option = R.string.evvetra_post_delete_post,
                onOptionTapped = onDeleteTapped
            ),
            TopBarPageMenuOption(
                option = R.string.evvetra_post_cancel_cta,
                onOptionTapped = {}
            )
        )
    } else {
        listOf(
            TopBarPageMenuOption(
                option = R.string.evvetra_post_block_user,
                onOptionTapped = onBlockTapped
            ),
            TopBarPageMenuOption(
                option = R.string.evvetra_report_post_title,
                onOptionTapped = onReportTapped
            ),
            TopBarPageMenuOption(
                option = R.string.evvetra_post_cancel_cta,
                onOptionTapped = {}
            )
        )
    }
}
