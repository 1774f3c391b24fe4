/*
 * Renders a stateless page header whose row holds an info button and a super-like count button.
 * The caller supplies the count and both click callbacks, and recomposing with a new count updates
 * the label.
 */
package com.elvodex.spotlight.main.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.PageHeader
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.SuperLikeString

@Composable
fun StandoutsHeader(
    superLikeCount: Int,
    onBuySuperLikeClicked: (isPremiumPlus: Boolean) -> Unit,
    onLearnMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The weighted spacer takes all leftover width, pushing the always-enabled super-like button
    // to the row's far end; its click always passes false for isPremiumPlus.
    PageHeader(
        title = stringResource(R.string.your_matches_label),
        modifier = modifier,
        rowContent = {
            IconButton(
                onClick = onLearnMoreClicked,
                content = StandoutsHeaderSingletons.lambda1,
            )
            Spacer(Modifier.weight(1f))
            ButtonStyles.ButtonVariantStyle.SuperLikeString(
                text = stringResource(R.string.super_like_count, superLikeCount),
                enabled = true,
                onClick = { onBuySuperLikeClicked(false) },
            )
        },
    )
}
