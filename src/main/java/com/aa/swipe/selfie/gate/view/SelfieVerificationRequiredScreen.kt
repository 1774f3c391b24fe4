/*
 * Draws the selfie verification gate card, where the status mark, title, body, guest row and
 * buttons all depend on SelfieGateStatus. The profile photo sits in an 88dp circle with a status
 * mark centred over it. Title and body text from string resources follow. For NeedsVerification,
 * an optional guest summary row and a pair of verify and dismiss buttons come next. For Pending,
 * only a back button is shown. The screen keeps no state of its own, and every button reports
 * through the onVerifyMeClick or onDismissClick callback, so the caller decides what verifying or
 * dismissing does.
 */
package com.aa.swipe.selfie.gate.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.aa.swipe.R
import com.aa.swipe.events.view.blurredGuestPhoto
import com.aa.swipe.v3.design.components.badge.Badge
import com.aa.swipe.v3.design.components.badge.BadgeType
import com.aa.swipe.v3.design.components.button.ButtonStyle
import com.aa.swipe.v3.design.components.button.PrimaryButton
import com.aa.swipe.v3.design.components.button.TertiaryButton
import tracking.TrackedAsyncImage
import tracking.PhotoType
import app.verification2.EventGuestSummaryModel
import app.verification2.SelfieGateStatus
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Limits how many avatars are stacked so the row keeps a bounded width: with 24dp avatars at -12dp
 * spacing, three avatars take 24 + 12 + 12 = 48dp.
 */
private const val MAX_DISPLAYED_GUEST_AVATARS = 3
private val GUEST_AVATAR_BLUR_RADIUS = 1.5.dp

/**
 * Shows up to three blurred guest avatars overlapping each other, then a label built from
 * guestCount, so the label can count every guest while only the first few faces appear.
 */
@Composable
fun EventGuestSummaryRow(
    model: EventGuestSummaryModel,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Negative spacing stacks the avatars on top of each other
        Row(horizontalArrangement = Arrangement.spacedBy((-12).dp)) {
            // With five URLs, only the first three are drawn; with an empty list, the stack draws
            // nothing but the label is still shown.
            model.avatarUrls.take(MAX_DISPLAYED_GUEST_AVATARS).forEach { avatarUrl ->
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = stringResource(R.string.event_guest_avatar_content_description),
                    modifier =
                        Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .blurredGuestPhoto(blurRadius = GUEST_AVATAR_BLUR_RADIUS),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // guestCount is formatted into the string resource separately from avatarUrls, so the
        // count in the label can differ from the number of faces shown.
        Text(
            text = stringResource(R.string.event_get_to_meet_the_guests_label, model.guestCount),
            color = DesignTokens.Color.OnBackground.secondary,
            style = TypographyBodyTokens.sm,
        )
    }
}

/**
 * Both callbacks are required even though the Pending state never calls onVerifyMeClick;
 * eventGuests defaults to null, and then no guest row is shown.
 */
@Composable
fun SelfieVerificationRequiredScreen(
    profilePhotoUrl: String?,
    modalState: SelfieGateStatus,
    onVerifyMeClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
    eventGuests: EventGuestSummaryModel? = null,
) {
    // Clip comes before background so the fill follows the 28dp rounded corners, and padding comes
    // last so the 24dp inset lies inside the coloured area; changing this order changes how the
    // card looks.
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(28.dp))
                .background(DesignTokens.Color.background.color)
                .padding(24.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(88.dp),
            ) {
                // The same placeholder painter is used while the image loads and when the request
                // fails, and the 300 ms crossfade fades in the loaded photo.
                TrackedAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(profilePhotoUrl).crossfade(300).build(),
                    contentDescription = "",
                    modifier = Modifier.size(88.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    photoType = PhotoType.THUMBNAIL,
                    placeholder = painterResource(R.drawable.placeholder),
                    error = painterResource(R.drawable.placeholder),
                )

                // This comes after the image inside the Box, so the badge or hourglass is drawn on
                // top of the photo, centred in the 88dp circle.
                when (modalState) {
                    SelfieGateStatus.NeedsVerification ->
                        Badge(
                            BadgeType.Verification,
                            modifier = Modifier.align(Alignment.Center),
                        )

                    SelfieGateStatus.Pending ->
                        Image(
                            painter = painterResource(R.drawable.ic_sandclock_gradient),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp).align(Alignment.Center),
                        )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Because this when is used as an expression, it must cover every SelfieGateStatus
            // case, so adding a status means choosing a title here and a body text below.
            Text(
                text = stringResource(
                    when (modalState) {
                        SelfieGateStatus.NeedsVerification -> R.string.selfie_gate_needs_verification_title
                        SelfieGateStatus.Pending -> R.string.selfie_gate_pending_title
                    },
                ),
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.md,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(
                    when (modalState) {
                        SelfieGateStatus.NeedsVerification -> R.string.selfie_gate_needs_verification_body
                        SelfieGateStatus.Pending -> R.string.selfie_gate_pending_body
                    },
                ),
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.md,
                textAlign = TextAlign.Center,
            )

            // The guest row appears only while verification is still needed; in Pending it stays
            // hidden even when eventGuests is passed in.
            if (eventGuests != null && modalState == SelfieGateStatus.NeedsVerification) {
                Spacer(modifier = Modifier.height(16.dp))
                EventGuestSummaryRow(model = eventGuests)
            }

            Spacer(modifier = Modifier.height(24.dp))

            // NeedsVerification offers a verify button and a dismiss button; Pending has only a
            // back button wired to onDismissClick, so dismissing is the only action while
            // verification is pending.
            when (modalState) {
                SelfieGateStatus.NeedsVerification -> {
                    PrimaryButton(
                        style = ButtonStyle.Standard.Default,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.selfie_gate_needs_verification_cta),
                        enabled = true,
                        onClick = onVerifyMeClick,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    TertiaryButton(
                        style = ButtonStyle.Standard.Default,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.selfie_gate_needs_verification_dismiss),
                        enabled = true,
                        onClick = onDismissClick,
                    )
                }

                SelfieGateStatus.Pending -> {
                    PrimaryButton(
                        style = ButtonStyle.Standard.Default,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.back_cta),
                        enabled = true,
                        onClick = onDismissClick,
                    )
                }
            }
        }
    }
}
