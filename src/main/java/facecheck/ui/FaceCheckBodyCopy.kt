/*
 * Lays out the face check screen's fixed explanatory copy as a padded, top-aligned column with a
 * title, description, details, a tappable learn-more link and a footnote, separated by fixed
 * spacers. Strings come from resources and styling comes from VerificationTheme, so the only
 * caller input is the learn-more callback. The link is shifted down by bodyLeadingTopPadding,
 * which reads the theme's body line height and font size during composition.
 */
package facecheck.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import app.verification.R
import verification.ui.VerificationTheme

@Composable
internal fun FaceCheckBodyCopy(
    onLearnMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Together with the Column's 24.dp padding, this places the title 39.dp below the top
        // edge.
        Spacer(Modifier.height(15.dp))

        Text(
            text = stringResource(R.string.face_check_body_title),
            style = VerificationTheme.typography.title,
            color = VerificationTheme.colors.primaryText,
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.face_check_body_description),
            style = VerificationTheme.typography.body,
            color = VerificationTheme.colors.secondaryText,
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.face_check_body_details),
            style = VerificationTheme.typography.body,
            color = VerificationTheme.colors.secondaryText,
        )

        // Padding comes before clickable in the chain, so the added top gap sits outside the
        // tappable area and taps on that gap do not fire onLearnMoreClick.
        Text(
            text = stringResource(R.string.face_check_learn_more),
            modifier = Modifier
                .bodyLeadingTopPadding()
                .clickable { onLearnMoreClick() },
            style = VerificationTheme.typography.link,
            color = VerificationTheme.colors.linkText,
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.face_check_body_footnote),
            style = VerificationTheme.typography.body,
            color = VerificationTheme.colors.secondaryText,
        )

        // This adds to the Column's own 24.dp bottom padding, leaving 48.dp below the footnote.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Adds top padding equal to the space the body line height leaves above its font size.
 */
@Composable
internal fun Modifier.bodyLeadingTopPadding(): Modifier {
    val textStyle = VerificationTheme.typography.body
    val lineHeight = textStyle.lineHeight
    val fontSize = textStyle.fontSize

    // An unspecified value has no size to convert, so the modifier is returned unchanged.
    if (lineHeight.isUnspecified || fontSize.isUnspecified) {
        return this
    }

    val density = LocalDensity.current
    // Both values are converted through the current density, including font scale. For example, a
    // 24.sp line height and 16.sp font size give 8.dp at scale 1 and 12.dp at scale 1.5.
    val extraSpacing = with(density) { lineHeight.toDp() - fontSize.toDp() }

    // A line height at or below the font size gives zero or negative spacing, which
    // Modifier.padding does not accept, so the modifier is returned unchanged in that case.
    return if (extraSpacing > 0.dp) {
        this.padding(top = extraSpacing)
    } else {
        this
    }
}
