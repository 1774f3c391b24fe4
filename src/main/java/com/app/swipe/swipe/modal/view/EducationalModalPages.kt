package com.app.swipe.swipe.modal.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/*
 * The educational modal's page drawers. No file held them; written from their callers
 * (EducationalModalSingletons) and the modalSocial colours of ThemeColors.
 */

/**
 * Draws one pager page: the first page shows the ads badge, the second the onboarding photos and
 * every later page the sliders.
 */
@Composable
internal fun renderPage(page: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when {
            page < ExistingUserEducationalModalFragment.PAGE_TWO_INDEX -> renderAds()
            page == ExistingUserEducationalModalFragment.PAGE_TWO_INDEX -> renderOnboardingPhotos()
            else -> renderSliders()
        }
    }
}

/**
 * The modal's two actions side by side: the main action, labelled like the first page's button,
 * and the super like.
 */
@Composable
internal fun renderActions(onAction: () -> Unit, onSuperLike: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = onAction,
            modifier = Modifier.background(SwipeThemeV1Locals.colorScheme.modalSocialBackgroundButton, CircleShape),
            content = EducationalModalSingletons.firstButtonLabel,
        )
        TextButton(
            onClick = onSuperLike,
            modifier = Modifier.background(SwipeThemeV1Locals.colorScheme.modalSocialBackgroundButton, CircleShape),
        ) {
            Text(stringResource(R.string.super_like), style = TextStyle(color = SwipeThemeV1Locals.colorScheme.modalSocialTextButton, fontSize = SwipeThemeV1Locals.fontSize.medium, fontWeight = FontWeight.Bold, fontFamily = SwipeThemeV1Locals.fontFamily.value))
        }
    }
}

/** The social connection badge the first page introduces. */
@Composable
internal fun renderAds() {
    Box(
        modifier = Modifier
            .background(SwipeThemeV1Locals.colorScheme.modalSocialBackgroundBadge, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(stringResource(R.string.social_connection_badge), style = TextStyle(color = SwipeThemeV1Locals.colorScheme.modalSocialTextBadge, fontSize = SwipeThemeV1Locals.fontSize.medium, fontWeight = FontWeight.Bold, fontFamily = SwipeThemeV1Locals.fontFamily.value))
    }
}

/** The photo frame of the second page, outlined in the modal's border colour. */
@Composable
internal fun renderOnboardingPhotos() {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .size(240.dp)
            .border(1.dp, SwipeThemeV1Locals.colorScheme.modalSocialBorder, RoundedCornerShape(16.dp)),
    )
}

/** One dot per modal page, in the pagination colour. */
@Composable
internal fun renderSliders() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(ExistingUserEducationalModalFragment.PAGE_COUNT_MODAL) {
            Box(modifier = Modifier.size(8.dp).background(SwipeThemeV1Locals.colorScheme.modalSocialPagination, CircleShape))
        }
    }
}
