/*
 * Renders a modal bottom sheet fed by two view models: one supplies the drawer state (photos,
 * title, body, button texts, strikes) and the other only a countdown text. The public entry
 * composable registers both, casts each state, reports the drawer as displayed once its state is
 * no longer Loading, and passes data and callbacks into a ModalBottomSheet. Inside, a rounded
 * surface stacks a handle, a row of overlapping avatars, an optional counter and strikes badge,
 * optional title and body, then a primary button and an optional ghost button. Button taps become
 * view-model actions, while dismissal becomes a command sent to the handler.
 */
package com.aa.swipe.chivalrymode.drawer.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.placeholder
import com.aa.swipe.R
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeCommand
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerState
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeWarningOrStrikeDrawerAction
import com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel
import com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel2
import com.elvodex.mvi.view.RegisterViewModels
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.ContextualSwipe
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Ghost
import com.aa.swipe.v3.design.components.button.PrimaryString
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import kotlinx.collections.immutable.toImmutableList

/**
 * Circular 120dp photo loaded asynchronously from the given string, which callers pass as a photo
 * URL. Because border comes before clip in the chain, the white ring is not clipped away and is
 * drawn over the edge of the cropped image.
 */
@Composable
private fun DrawerAvatar(
    name: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The placeholder drawable shows until the image loads.
    val imageRequest = ImageRequest.Builder(context)
        .data(name)
        .placeholder(R.drawable.icn_payments_bgset_avatars)

    Image(
        painter = rememberAsyncImagePainter(
            model = imageRequest.build()
        ),
        contentDescription = null,
        modifier = modifier
            .border(BorderStroke(4.dp, Color.White), CircleShape)
            .size(120.dp)
            .clip(CircleShape)
            .background(DesignTokens.Color.container.color),
        contentScale = ContentScale.Crop
    )
}

/**
 * Pill-shaped handle drawn by hand, since the sheet is created with its built-in drag handle
 * turned off.
 */
@Composable
private fun DrawerHandle(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .width(32.dp)
            .height(4.dp)
            .clip(CircleShape)
            .background(DesignTokens.Color.OnBackground.quaternary.color)
    )
}

@Composable
private fun DramerenModeCounter(text: String) {
    // The colour stops are mirrored around the middle one, so the gradient border is symmetric
    // from end to end.
    val borderBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF012D3A),
            Color(0xFF012F3C),
            Color(0xFF0A82A2),
            Color(0xFF23B9E1),
            Color(0xFF0A82A2),
            Color(0xFF012F3C),
            Color(0xFF012D3A)
        )
    )
    Box(
        modifier = Modifier
            .border(
                width = 1.45455.dp,
                brush = borderBrush,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Text(
            text = text,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.caption,
        )
    }
}


@Composable
private fun DramerenModeDrawerAvatars(
    state: DramerenModeDrawerState,
    modifier: Modifier = Modifier
) {
    // The alpha from state fades the whole avatar row at once rather than each avatar separately.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .alpha(state.photosAlpha),
        contentAlignment = Alignment.Center
    ) {
        val avatarSpacing = 70.dp

        // Centres the row on the middle index. With 3 URLs, lastIndex is 2, so the centre is 1,
        // positions are -1, 0, 1 and offsets are -70dp, 0dp, 70dp. With 2 URLs the centre is 0.5,
        // giving -35dp and 35dp. An empty list has lastIndex -1 and draws nothing.
        val centerOffset = state.userPhotosUrls.lastIndex / 2f

        state.userPhotosUrls.forEachIndexed { index, url ->
            // Position each avatar relative to the center
            val position = index - centerOffset
            // Spacing (70dp) is smaller than the avatar size (120dp), so neighbours overlap by
            // 50dp and later avatars in the Box draw on top of earlier ones.
            val xOffset = position * avatarSpacing

            DrawerAvatar(
                name = url,
                modifier = Modifier
                    .offset(x = xOffset)
            )
        }
    }
}

/**
 * Entry point that wires the two view models to the sheet UI and turns user input into actions and
 * commands.
 */
@Composable
fun DramerenModeDrawerBottomSheet(
    viewModel: DramerenModeDrawerViewModel2,
    countdownViewModel: DramerenModeDrawerViewModel,
    commandHandler: (MviCommand) -> Unit,
) {
    // Both button callbacks only forward a tap action to the drawer view model; the countdown view
    // model never receives actions here.
    val onPrimaryCtaClick: () -> Unit = {
        viewModel.dispatchAction(DramerenModeWarningOrStrikeDrawerAction.PrimaryButtonTapped)
    }
    val onSecondaryCtaClick: () -> Unit = {
        viewModel.dispatchAction(DramerenModeWarningOrStrikeDrawerAction.SecondaryButtonTapped)
    }

    // The content lambda receives states looked up by view model. Both are cast to
    // DramerenModeDrawerState, so a view model emitting any other type throws a
    // ClassCastException.
    RegisterViewModels(
        models = listOf(viewModel, countdownViewModel).toImmutableList(),
        commandHandler = commandHandler
    ) { state ->
        val drawerState = state[viewModel] as DramerenModeDrawerState
        val countdownState = state[countdownViewModel] as DramerenModeDrawerState


        // Keyed on the drawer state, this effect restarts whenever that state changes to an
        // unequal value. The displayed action is therefore sent for each new non-Loading state,
        // not just the first one.
        LaunchedEffect(drawerState) {
            if (drawerState !is DramerenModeDrawerState.Loading) {
                viewModel.dispatchAction(DramerenModeWarningOrStrikeDrawerAction.WarningOrStrikeDrawerDisplayed)
            }
        }

        // Only the countdown text is taken from the countdown state; the rest of the UI reads the
        // drawer state.
        DramerenModeDrawerBottomSheetContent(
            state = drawerState,
            countdownText = countdownState.countdownText,
            onPrimaryCtaClick = onPrimaryCtaClick,
            onSecondaryCtaClick = onSecondaryCtaClick,
            onDismissRequest = { commandHandler(DramerenModeCommand.DismissDrawer) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramerenModeDrawerBottomSheetContent(
    state: DramerenModeDrawerState,
    countdownText: String?,
    onPrimaryCtaClick: () -> Unit,
    onSecondaryCtaClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = {},
) {

    // Skipping the partially expanded position makes the sheet open fully and not stop halfway.
    val drawerState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The transparent container lets the Surface's rounded top corners show through. Zero window
    // insets keep the content flush with the bottom edge. Back press dismisses through
    // onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.wrapContentHeight(),
        sheetState = drawerState,
        containerColor = Color.Transparent,
        scrimColor = DesignTokens.Color.primaryOverlay.color.copy(alpha = 0.75f),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        dragHandle = null,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true),
    ) {
        DramerenModeDrawerSheetContent(
            state = state,
            countdownText = countdownText,
            onPrimaryCtaClick = onPrimaryCtaClick,
            onSecondaryCtaClick = onSecondaryCtaClick,
        )
    }
}

@Composable
private fun DramerenModeDrawerSheetContent(
    state: DramerenModeDrawerState,
    countdownText: String?,
    onPrimaryCtaClick: () -> Unit,
    onSecondaryCtaClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        color = DesignTokens.Color.background.color,
    ) {
        // The outer column holds two inner columns: text content with wide side padding, then
        // buttons with narrower padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DrawerHandle()
                Spacer(Modifier.height(20.dp))
                DramerenModeDrawerAvatars(state = state)
                // The counter appears only when a countdown text exists.
                countdownText?.let {
                    DramerenModeCounter(it)
                }
                DramerenModeStrikesBadge(state = state)

                Spacer(modifier = Modifier.height(16.dp))

                // A null title is skipped, but the spacers on either side stay, so the vertical
                // gaps remain.
                state.title?.let {
                    Text(
                        text = it,
                        color = DesignTokens.Color.OnBackground.primary,
                        style = TypographyHeadingTokens.title,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                state.body?.let {
                    Text(
                        text = it,
                        color = DesignTokens.Color.OnBackground.primary,
                        style = TypographyBodyTokens.body,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
            ) {
                // RespondTo formats its username into a fixed string resource; every other state
                // supplies its own primary text resource.
                ButtonStyles.ButtonVariantStyle.PrimaryString(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (state is DramerenModeDrawerState.RespondTo) {
                        stringResource(id = R.string.payments_ios_drawer_return_warning_cta, state.username)
                    } else {
                        stringResource(id = state.primaryCtaText)
                    },
                    enabled = true,
                    onClick = { onPrimaryCtaClick() }
                )

                // The ghost button appears only when the state gives a secondary text. If no
                // secondary callback was passed, tapping it does nothing.
                state.secondaryCtaText?.let { resId ->
                    ButtonStyles.ButtonVariantStyle.Ghost(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = resId),
                        enabled = true,
                        onClick = { onSecondaryCtaClick?.invoke() }
                    )
                }

                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Draws nothing, not even its spacer, when strikesLeft is null, so no gap is left in the layout.
 */
@Composable
private fun DramerenModeStrikesBadge(
    state: DramerenModeDrawerState
) {
    // Show strikes badge based on state
    if (state.strikesLeft != null) {
        // Suspended shows a suspension label without a count; other states format the remaining
        // strike count into the label.
        val badgeText = if (state is DramerenModeDrawerState.Suspended) {
            stringResource(R.string.payments_ios_drawer_suspension)
        } else {
            // The null check above guards this non-null assertion.
            stringResource(R.string.payments_ios_drawer_strike, state.strikesLeft!!)
        }

        Spacer(Modifier.height(16.dp))
        BadgeTheme.ContextualSwipe(
            text = badgeText
        )
    }
}
