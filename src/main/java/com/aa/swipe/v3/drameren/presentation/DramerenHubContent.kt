/*
 * Draws the parts of the Drameren hub for a DramerenHubUiState: a hero card keyed on the status, a
 * criteria list whose row kind is picked per tile, the active and inactive status blurbs, and the
 * primary call to action. DramerenHubContent renders the whole body through
 * DramerenHubContentLambda with zero padding and only the CTA callback live. createCriteria builds
 * uniform tiles for it. Nothing here holds state. Every tap leaves as a callback the caller passes
 * in, and whether a row or button reacts depends only on flags on the tile or the status.
 */
package com.aa.swipe.v3.drameren.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.drameren.DramerenCriteriaTileUiModel
import app.drameren.DramerenHubUiState
import app.ui.text2.Text
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import drameren.DramerenCriteria
import drameren.DramerenHubStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme

/**
 * The hub body for a given state, without the scaffold: the same content the screen shows, with
 * only the primary CTA wired.
 */
@Composable
internal fun DramerenHubContent(
    uiState: DramerenHubUiState,
    onPrimaryCtaClick: () -> Unit,
) {
    // The active flag is read from the status rather than passed in. Criteria taps and photo
    // uploads go to empty lambdas, so those rows do nothing here. The built content is invoked
    // with zero padding because no scaffold supplies insets.
    DramerenHubContentLambda(
        state = uiState,
        isDramerenActive = uiState.status is DramerenHubStatus.Active,
        onCriteriaClick = {},
        onUploadNewPhotoClick = {},
        onGetDramerenModeClick = onPrimaryCtaClick,
    ).invoke(PaddingValues(0.dp))
}

/**
 * One tile per criterion, all met or all unmet as [isEligible] says.
 */
internal fun createCriteria(isEligible: Boolean): ImmutableList<DramerenCriteriaTileUiModel> =
    DramerenCriteria.entries.map { criterion ->
        DramerenCriteriaTileUiModel(
            defaultTileIcon = R.drawable.drameren_sword,
            criterion = criterion,
            title = criterion.name,
            description = "",
            isMet = isEligible,
        )
    }.toImmutableList()

/**
 * The card at the top of the hub: the drameren art with a headline for the current status; the
 * active status also shows its strike count.
 */
@Composable
internal fun HeroCardPreview(status: DramerenHubStatus) {
    // Padding comes before clip and background, so the card is inset 16dp on each side and its
    // 16dp rounded corners also trim the background and the cropped art.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(DesignTokens.Color.background.color),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Crop scales the art to fill the full width at 160dp tall and cuts off what overflows.
        // With no content description, accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.drameren_mode),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(160.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only Active gets the enabled headline; Eligible and NotEligible share the general mode
        // title.
        Text(
            text = stringResource(
                if (status is DramerenHubStatus.Active) R.string.text_drameren_enabled
                else R.string.common_text_drameren_mode_title,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyHeadingTokens.md,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The when is used as a value, so it must cover every status, and a new status won't
        // compile until it gets a line here. For Active, the strike count fills the placeholder in
        // R.string.drameren_hub_hero_strikes; for example, 2 strikes are formatted into that
        // string.
        Text(
            text = when (status) {
                is DramerenHubStatus.Active -> stringResource(R.string.drameren_hub_hero_strikes, status.strikes)
                DramerenHubStatus.Eligible -> stringResource(R.string.drameren_mode_general_headline)
                // NotEligible shows the general body text where Eligible shows the headline.
                DramerenHubStatus.NotEligible -> stringResource(R.string.drameren_mode_general_body)
            },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            color = AppTheme.Colors.Content.secondary,
            style = TypographyBodyTokens.sm,
        )
    }
}

/**
 * The criteria list: a selfie criterion under review gets the pending row, a failed one the
 * failed row, and every other criterion a tile that opens its fix while unmet.
 */
@Composable
internal fun ShowYourCriteriaSection(
    isDramerenActive: Boolean,
    criteria: ImmutableList<DramerenCriteriaTileUiModel>,
    onCriteriaClick: (DramerenCriteria) -> Unit,
    onUploadNewPhotoClick: () -> Unit,
) {
    // The title and each criterion row are spaced 12dp apart.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The title follows the active flag the caller passes, not the tiles.
        Text(
            text = stringResource(
                if (isDramerenActive) R.string.drameren_hub_criteria_title_active
                else R.string.drameren_hub_criteria_title,
            ),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.lgBold,
        )
        // Each tile gives one row, in list order. The checks run top down, so a tile flagged both
        // pending and failed gets the pending row.
        criteria.forEach { tile ->
            when {
                // The pending row takes no callbacks, so tapping it does nothing while the review
                // runs.
                tile.isSelfieVerificationPending -> PendingSelfieVerificationRow(
                    title = tile.title,
                    description = tile.description,
                )

                // When the tile has no ctaText, the button falls back to the replace-first-photo
                // string. The button uploads a new photo, a tap elsewhere on the row sends the
                // criterion to onCriteriaClick, and isMet marks the row resolved.
                tile.isSelfieVerificationFailed -> ShowFailedSelfieVerificationRow(
                    title = tile.title,
                    description = tile.description,
                    primaryActionLabel = tile.ctaText ?: stringResource(R.string.drameren_hub_replace_first_photo),
                    showAsResolved = tile.isMet,
                    primaryAction = onUploadNewPhotoClick,
                    secondaryAction = { onCriteriaClick(tile.criterion) },
                )

                else -> CriteriaTile(tile = tile, onClick = { onCriteriaClick(tile.criterion) })
            }
        }
    }
}

/**
 * Shows one criterion as a row with its icon, bold title and optional description. The row can be
 * tapped only while the criterion is unmet, and a tap calls onClick.
 */
@Composable
private fun CriteriaTile(
    tile: DramerenCriteriaTileUiModel,
    onClick: () -> Unit,
) {
    // Clicks are disabled for a met tile, so every tile built by createCriteria(true) ignores
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !tile.isMet, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A met tile shows the check circle in place of its own icon.
        Image(
            painter = painterResource(if (tile.isMet) R.drawable.filled_check_circle else tile.defaultTileIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        // weight(1f) gives the text all the width left after the 24dp icon and the 12dp gap.
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(
                text = tile.title,
                color = AppTheme.Colors.Content.primary,
                style = TypographyBodyTokens.mdBold,
            )
            // An empty description gets no line at all, as with every tile createCriteria builds.
            if (tile.description.isNotEmpty()) {
                Text(
                    text = tile.description,
                    color = AppTheme.Colors.Content.secondary,
                    style = TypographyBodyTokens.sm,
                )
            }
        }
    }
}

/**
 * Selfie verification under review: a spinner beside the title and description, with no action.
 */
@Composable
internal fun PendingSelfieVerificationRow(
    title: String,
    description: String,
) {
    // Laid out like CriteriaTile, with the spinner in the 24dp icon slot so the text lines up with
    // the other rows.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(
                text = title,
                color = AppTheme.Colors.Content.primary,
                style = TypographyBodyTokens.mdBold,
            )
            // Unlike in CriteriaTile, the description line is drawn even when it is empty.
            Text(
                text = description,
                color = AppTheme.Colors.Content.secondary,
                style = TypographyBodyTokens.sm,
            )
        }
    }
}

/**
 * Failed selfie verification: tapping the row retries the verification ([secondaryAction]); the
 * button runs [primaryAction]. Once resolved, the row shows as met and the button is hidden.
 */
@Composable
internal fun ShowFailedSelfieVerificationRow(
    title: String,
    description: String,
    primaryActionLabel: String,
    showAsResolved: Boolean,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    // A tap anywhere outside the button runs secondaryAction. Once the row is resolved, it ignores
    // taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !showAsResolved, onClick = secondaryAction),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The sword icon shows until the row is resolved, then the check circle replaces it.
            Image(
                painter = painterResource(if (showAsResolved) R.drawable.filled_check_circle else R.drawable.drameren_sword),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
                Text(
                    text = title,
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.mdBold,
                )
                Text(
                    text = description,
                    color = AppTheme.Colors.Content.secondary,
                    style = TypographyBodyTokens.sm,
                )
            }
        }
        // The spacer and button leave composition once the row is resolved, so primaryAction can
        // no longer be reached.
        if (!showAsResolved) {
            Spacer(modifier = Modifier.height(8.dp))
            // The 36dp start inset is the 24dp icon plus the 12dp text gap, so the button lines up
            // under the title.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier.padding(start = 36.dp),
                text = primaryActionLabel,
                enabled = true,
                onClick = primaryAction,
            )
        }
    }
}

/**
 * Shown while drameren mode is on: the enabled headline and its description.
 */
@Composable
internal fun ActiveStatusSectionPreview() {
    // Fixed text with no inputs: the headline over its description, 8dp apart.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.text_drameren_enabled),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.lgBold,
        )
        Text(
            text = stringResource(R.string.text_drameren_description_enabled),
            color = AppTheme.Colors.Content.secondary,
            style = TypographyBodyTokens.md,
        )
    }
}

/**
 * Shown before drameren mode is on: the general headline and its three benefits.
 */
@Composable
internal fun InactiveStatusSectionPreview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.drameren_mode_general_headline),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.lgBold,
        )
        // Each of the three fixed benefit strings gets its own row with the small sword icon, in
        // this order.
        listOf(
            R.string.drameren_mode_general_benefit_first,
            R.string.drameren_mode_general_benefit_second,
            R.string.drameren_mode_general_benefit_third,
        ).forEach { benefit ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.drameren_sword),
                    contentDescription = null,
                    modifier = Modifier.size(width = 13.dp, height = 15.dp),
                )
                Text(
                    text = stringResource(benefit),
                    modifier = Modifier.padding(start = 12.dp),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.md,
                )
            }
        }
    }
}

/**
 * The sticky call to action; enabled only when the user is eligible.
 */
@Composable
internal fun ShowGetDramerenModeCta(
    isDramerenEligible: Boolean,
    onGetDramerenModeClick: () -> Unit,
) {
    // Disabled when the user is not eligible, so a tap never reaches onGetDramerenModeClick. The
    // button spans the width less 16dp on each side, with its label centred.
    ButtonStyles.ButtonVariantStyle.PrimaryString(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        text = stringResource(R.string.drameren_mode_primary_btn),
        enabled = isDramerenEligible,
        onClick = onGetDramerenModeClick,
    )
}
