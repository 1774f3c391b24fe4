/*
 * Shows a modal bottom sheet containing a fanned stack made of one photo and two tinted cards, a
 * centred heading, a description and a single button. The public composable registers the view
 * model with MviComposeRegistries, reads that view model's state from the registry's map, and
 * forwards any commands to the caller's handler. Tapping the button and dismissing the sheet each
 * dispatch a separate action back to the view model. The internal function configures the sheet
 * frame, and the private functions draw the rounded surface, the text and the photo stack.
 */
package com.aa.swipe.bode.telmelix.smartsort.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.aa.swipe.R
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerAction
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerState
import com.aa.swipe.bode.telmelix.smartsort.viewmodel.SmartSortLaunchDrawerViewModel
import com.elvodex.mvi.view.MviComposeRegistries
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import kotlinx.collections.immutable.persistentListOf

/**
 * Replaces the overlay colour token's own alpha, so the scrim is always drawn at 75% opacity of
 * that colour.
 */
private const val SCRIM_ALPHA = 0.75f

@Composable
fun SmartSortLaunchDrawerBottomSheet(
    viewModel: SmartSortLaunchDrawerViewModel,
    commandHandler: (MviCommand) -> Unit,
) {
    MviComposeRegistries(
        viewModels = persistentListOf(viewModel),
        onCommand = commandHandler,
    ) { states ->
        val state = states[viewModel] as SmartSortLaunchDrawerState
        // Button taps and dismissals dispatch separate actions, so the view model can tell an
        // explicit confirmation apart from the sheet being closed.
        SmartSortLaunchDrawerBottomSheetContent(
            state = state,
            onGotItClick = {
                viewModel.dispatchAction(SmartSortLaunchDrawerAction.GotItTapped)
            },
            onDismiss = {
                viewModel.dispatchAction(SmartSortLaunchDrawerAction.Dismissed)
            },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SmartSortLaunchDrawerBottomSheetContent(
    state: SmartSortLaunchDrawerState,
    onGotItClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to the
    // full height of its wrapped content.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.wrapContentHeight(),
        sheetState = sheetState,
        containerColor = Color.Transparent,
        scrimColor = DesignTokens.Color.primaryOverlay.color.copy(alpha = SCRIM_ALPHA),
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true),
    ) {
        SmartSortLaunchDrawerSheetContent(
            state = state,
            onGotItClick = onGotItClick,
        )
    }
}

@Composable
private fun SmartSortLaunchDrawerSheetContent(
    state: SmartSortLaunchDrawerState,
    onGotItClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = DesignTokens.Color.primary.color,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(top = 32.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PhotoStack(url = state.primaryPhotoUrl)

            Spacer(modifier = Modifier.height(24.dp))

            // spacedBy(16.dp) places the gap only between the heading and the description, not
            // around them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.photo_studio_smart_sort_launch_heading),
                    modifier = Modifier.fillMaxWidth(),
                    style = TypographyHeadingTokens.md,
                    color = DesignTokens.Color.OnBackground.primary,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.photo_studio_smart_sort_launch_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = TypographyBodyTokens.lg,
                    color = DesignTokens.Color.OnBackground.secondary,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Enabled is fixed to true, so this button is always tappable and is the only in-sheet
            // control that dispatches an action.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                text = stringResource(R.string.photo_studio_smart_sort_launch_cta),
                enabled = true,
                onClick = onGotItClick,
            )
        }
    }
}

@Composable
private fun PhotoStack(url: String) {
    // Required sizes make the box exactly 158 by 172dp whatever constraints the parent passes, so
    // the fixed card offsets below always use the same frame. Box draws children in order, so the
    // back card is drawn first, the middle card over it and the photo on top, at the box origin.
    Box(
        modifier = Modifier
            .requiredWidth(158.dp)
            .requiredHeight(172.dp),
    ) {
        FannedCard(
            offsetX = 64.dp,
            offsetY = 10.dp,
            width = 112.dp,
            height = 140.dp,
            rotation = 7.23f,
            color = DesignTokens.Color.OnBackground.quinaryOpaque.color,
        )

        // The middle card starts at x 33dp and is 124dp wide, so it ends at 157dp, just inside the
        // 158dp box before rotation.
        FannedCard(
            offsetX = 33.dp,
            offsetY = 3.dp,
            width = 124.dp,
            height = 155.dp,
            rotation = 3.15f,
            color = DesignTokens.Color.OnBackground.quaternaryOpaque.color,
        )

        // Coil loads the URL asynchronously. Until the image arrives, or if loading fails, the
        // quinary background fills the clipped 138 by 172dp area. Crop scales the image to fill
        // that area while keeping its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .build(),
            ),
            contentDescription = stringResource(R.string.photo_studio_smart_sort_launch_photo_description),
            modifier = Modifier
                .size(138.dp, 172.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(color = DesignTokens.Color.OnBackground.quinaryOpaque.color),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun FannedCard(
    offsetX: Dp,
    offsetY: Dp,
    width: Dp,
    height: Dp,
    rotation: Float,
    color: Color,
) {
    // Modifier order matters here. The box is first offset and sized, then rotated about its own
    // centre, which is the graphics layer's default pivot. The clip and background come after the
    // rotation, so the rounded corners tilt with the card. rotationZ is in degrees, so 7.23f is a
    // slight clockwise tilt.
    Box(
        modifier = Modifier
            .offset(x = offsetX, y = offsetY)
            .size(width, height)
            .graphicsLayer { rotationZ = rotation }
            .clip(RoundedCornerShape(8.dp))
            .background(color),
    )
}
