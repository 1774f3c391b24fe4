/*
 * Shows a full-height modal sheet that first plays a one-shot animation with a title and then
 * crossfades to a confirmation panel. The confirmation panel shows the event image and title, a
 * tickets button and an invite row. The sheet keeps no state of its own: which panel shows depends
 * entirely on isConfirmationVisible. Every user event or finished animation is sent as an
 * EventScreenAction through the ActionDispatcher. The caller is therefore expected to turn
 * GoingToEventAnimationFinished into isConfirmationVisible = true, and to remove the sheet after
 * GoingToEventSheetDismissed.
 */
package com.aa.swipe.events.view

import components.AppText
import theme.AppTheme
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.elvodex.events.ui.EventScreenAction
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import dispatch.ActionDispatcher
import app.events2.EventDetailModel
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Width divided by height for the animation box, so the box is slightly taller than wide; on a
 * 360dp-wide sheet it is about 413dp tall (360 / 0.8714).
 */
private const val ANIMATION_ASPECT_RATIO = 0.8713969f
/**
 * Fixed height of the confirmation image; the image is cropped to fill this height at full sheet
 * width.
 */
private val confirmationImageHeight = 196.dp
/**
 * A 20dp corner on a 4dp-tall bar is clamped to half the smaller side, so the handle ends come out
 * fully rounded.
 */
private val handleBarShape = RoundedCornerShape(20.dp)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoingToEventBottomSheet(
    event: EventDetailModel,
    isConfirmationVisible: Boolean,
    dispatcher: ActionDispatcher
) {
    // Skipping the partially expanded state means the sheet is either fully open or hidden, never
    // half-height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismissal by swipe or scrim tap is only reported as an action, and the built-in drag handle
    // is turned off. Each panel therefore draws its own SheetHandle.
    ModalBottomSheet(
        onDismissRequest = { dispatcher.dispatch(EventScreenAction.GoingToEventSheetDismissed) },
        sheetState = sheetState,
        shape = DesignTokens.BorderRadius.Sheet.top.radius,
        containerColor = DesignTokens.Color.background.color,
        scrimColor = AppTheme.Colors.scrim.color,
        dragHandle = null,
        content = {
            Crossfade(
                targetState = isConfirmationVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                label = "GoingToEventSheetContent"
            ) { showConfirmation ->
                if (showConfirmation) {
                    // animateContentSize on the Crossfade smooths the height jump between the two
                    // panels, which differ in height, while they fade.
                    ConfirmationContent(
                        event = event,
                        dispatcher = dispatcher
                    )
                } else {
                    // Finishing the animation does not switch panels here; it only dispatches, and
                    // the switch happens when the caller changes isConfirmationVisible.
                    AnimationContent(
                        onFinished = {
                            dispatcher.dispatch(EventScreenAction.GoingToEventAnimationFinished)
                        }
                    )
                }
            }
        }
    )
}

// Plays the animation once and reports when its progress reaches the end.
@Composable
private fun AnimationContent(onFinished: () -> Unit) {
    // The composition is null until the raw resource is parsed, and the progress below stays at 0
    // until it is loaded.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.going_to_event_bottom_sheetv2)
    )
    // With the default single iteration, progress runs from 0 to 1 once and then holds at 1f.
    val progress by animateLottieCompositionAsState(
        composition = composition,
    )
    // The effect is keyed on progress, so it restarts on each progress change. onFinished fires
    // only on the exact value 1f, which is reached once at the end. Because progress then holds at
    // 1f, the effect is not re-triggered.
    LaunchedEffect(progress) {
        if (progress == 1f) {
            onFinished()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetHandle()
        // Crop scales the animation to cover the box, and clipToBounds stops the overflowing parts
        // from drawing outside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ANIMATION_ASPECT_RATIO)
                .clipToBounds(),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        AppText(
            text = stringResource(R.string.going_to_event_animation_title),
            modifier = Modifier.padding(horizontal = 40.dp),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.lg,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ConfirmationContent(
    event: EventDetailModel,
    dispatcher: ActionDispatcher
) {
    // A Box lets the handle sit over the top of the image instead of pushing the column down.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image loads asynchronously from event.imageUrl and is cropped to a full-width,
            // fixed-height band.
            AsyncImage(
                model = event.imageUrl,
                contentDescription = stringResource(R.string.going_to_event_confirmation_image),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(confirmationImageHeight),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(16.dp))
            AppText(
                text = stringResource(R.string.going_to_event_guestlist_title),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.mdBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            AppText(
                text = event.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The source string travels with the action, so the receiver can tell this tickets tap
            // apart from those on other screens.
            GetTicketsButton(
                onClick = {
                    dispatcher.dispatch(
                        EventScreenAction.TicketsClicked("guest_list_confirmation")
                    )
                }
            )
            Spacer(modifier = Modifier.height(32.dp))
            Divider(
                modifier = Modifier.padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
                color = DesignTokens.Color.OnBackground.secondary.color
            )
            Spacer(modifier = Modifier.height(32.dp))
            InviteFriendRow(
                onClick = {
                    dispatcher.dispatch(
                        EventScreenAction.InviteFriendsClicked("guest_list_confirmation")
                    )
                }
            )
        }
        // The handle is declared after the Column, so it draws on top of the image at the top
        // edge.
        SheetHandle(modifier = Modifier.align(Alignment.TopCenter))
    }
}

/**
 * A full-width strip 20dp tall with a centred 40 by 4dp rounded bar. It is used at the top of both
 * sheet panels.
 */
@Composable
internal fun SheetHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(40.dp)
                .clip(handleBarShape)
                .applyBackground(DesignTokens.Color.OnBackground.secondary)
        )
    }
}

/**
 * The modifier order matters here. Padding comes first, so the margin lies outside the button.
 * Clip comes before background and clickable, so the fill and the ripple follow the rounded shape.
 */
@Composable
private fun GetTicketsButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
            .height(52.dp)
            .clip(DesignTokens.BorderRadius.button.radius)
            .applyBackground(DesignTokens.Color.ButtonPrimary.bg_default)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, since the text label beside it carries the meaning, and it is
        // tilted 30 degrees.
        Icon(
            painter = painterResource(R.drawable.ic_swipe_like),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .rotate(30f),
            tint = DesignTokens.Color.ButtonPrimary.fg.color
        )
        Spacer(modifier = Modifier.width(8.dp))
        AppText(
            text = stringResource(R.string.events_discover_ticket_button),
            color = DesignTokens.Color.ButtonPrimary.fg,
            style = TypographyBodyTokens.mdBold
        )
    }
}

@Composable
private fun InviteFriendRow(onClick: () -> Unit) {
    // SpaceBetween pins the text to the left and the pill button to the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 156dp width makes longer text wrap instead of crowding the button.
        AppText(
            text = stringResource(R.string.going_to_event_guestlist_bottomtext),
            modifier = Modifier.width(156.dp),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.sm
        )
        // The padding comes after clickable, so the 12dp side space is inside the tappable pill
        // area.
        Box(
            modifier = Modifier
                .height(32.dp)
                .clip(DesignTokens.BorderRadius.button.radius)
                .applyBackground(DesignTokens.Color.ButtonPrimary.bg_default)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = stringResource(R.string.going_to_event_guestlist_bottom_cta),
                color = AppTheme.Colors.accent,
                style = TypographyBodyTokens.sm
            )
        }
    }
}
