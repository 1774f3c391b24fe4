package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import com.aa.swipe.R
import topbar.TopBarMenuItem

/**
 * Authors get delete and cancel; everyone else gets block, report and cancel. Cancel is always
 * last and its click does nothing here.
 */
fun createMenuItems(
    isCurrentUserAuthor: Boolean,
    onReportTapped: () -> Unit,
    onDeleteTapped: () -> Unit,
    onBlockTapped: () -> Unit
): List<TopBarMenuItem> {
    return if (isCurrentUserAuthor) {
        listOf(
            TopBarMenuItem(
                titleRes = R.string.evvetra_post_delete_post,
                onClick = onDeleteTapped
            ),
            TopBarMenuItem(
                titleRes = R.string.evvetra_post_cancel_cta,
                onClick = {}
            )
        )
    } else {
        listOf(
            TopBarMenuItem(
                titleRes = R.string.evvetra_post_block_user,
                onClick = onBlockTapped
            ),
            TopBarMenuItem(
                titleRes = R.string.evvetra_report_post_title,
                onClick = onReportTapped
            ),
            TopBarMenuItem(
                titleRes = R.string.evvetra_post_cancel_cta,
                onClick = {}
            )
        )
    }
}
