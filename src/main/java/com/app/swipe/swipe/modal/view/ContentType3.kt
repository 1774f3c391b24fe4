package com.app.swipe.swipe.modal.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aa.swipe.ui.compose.theme.ThemeColors

/**
 * The educational modal's content: a pager of PAGE_COUNT_MODAL pages and one action button,
 * labelled for the first page and then for the rest. Each page shown is passed to
 * [onPageSelected]. No file held it; written from its caller (ExistingUserEducationalModalFragment)
 * and EducationalModalSingletons.
 */
@Composable
fun ContentType3(
    onAction: () -> Unit,
    onPageSelected: (Int) -> Unit,
) {
    val pagerState = rememberPagerState { ExistingUserEducationalModalFragment.PAGE_COUNT_MODAL }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageSelected(it) }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.modalSocialBackgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = EducationalModalSingletons.pagerContent,
        )
        TextButton(
            onClick = onAction,
            content = if (pagerState.currentPage < ExistingUserEducationalModalFragment.PAGE_TWO_INDEX) {
                EducationalModalSingletons.firstButtonLabel
            } else {
                EducationalModalSingletons.secondButtonLabel
            },
        )
    }
}
