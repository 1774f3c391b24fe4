/*
 * Draws the review header: a title and a body text stacked in a left-aligned column, with padding
 * and a gap between them taken from the theme's spacing tokens. The text comes from string
 * resources named on PhotoTileDimens, and each text style is the theme's typography with the theme
 * colour copied onto it.
 */
package app.telmelix.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.design.AppTheme2
import app.design.toColorValue
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.Body
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.BodyColor
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.BottomPadding
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.HorizontalPadding
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.Title
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.TitleBodyGap
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.TitleColor
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader.TopPadding

@Composable
fun TelmeLixReviewHeader(
    modifier: Modifier = Modifier,
    showBottomPadding: Boolean,
) {
    // The spacing is read from the theme once and then reused for the padding and the gap.
    val spacing = AppTheme2.spacing

    // The horizontal and the vertical padding are applied by separate modifiers, and the bottom
    // padding becomes zero when showBottomPadding is false, so a caller can place content straight
    // below the body text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.resolve(HorizontalPadding))
            .padding(
                top = spacing.resolve(TopPadding),
                bottom = if (showBottomPadding) spacing.resolve(BottomPadding) else 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The typography style is copied so that only its colour is replaced by the resolved title
        // colour, and its other text settings stay as they are.
        Text(
            text = stringResource(PhotoTileDimens.reviewTitle),
            style = AppTheme2.typography.resolve(Title)
                .copy(color = AppTheme2.colors.resolve(TitleColor).toColorValue())
        )
        // The gap between the two texts comes from its own spacing token, separate from the outer
        // padding.
        Spacer(modifier = Modifier.height(spacing.resolve(TitleBodyGap)))
        // The body text uses a different typography and colour token from the title.
        Text(
            text = stringResource(PhotoTileDimens.reviewBody),
            style = AppTheme2.typography.resolve(Body)
                .copy(color = AppTheme2.colors.resolve(BodyColor).toColorValue())
        )
    }
}
