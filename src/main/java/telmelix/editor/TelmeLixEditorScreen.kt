/*
 * Draws the photo editor screen from a TelmeLixEditorState and sends user intents to the
 * ActionSink as TelmeLixEditorAction values. Its only local state is the measured header and
 * button-group heights and the animated crop-overlay alpha. Screen width picks the layout. On wide
 * screens the column gets an explicit carousel height, and the action row and button group sit
 * over its bottom. On narrow screens header, carousel, action row and button group stack in one
 * column. Overlays follow in a fixed order inside the blurred content box, and the crop overlay is
 * drawn last, outside that box, so it sits above everything.
 */
package telmelix.editor

import app.telmelix.navigation.ActionSink
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.HorizontalMargin
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerBackground
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerText
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionRow.VerticalPadding
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorButtonGroup.BottomPadding
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorButtonGroup.EstimatedHeight
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorScreen.Background
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorScreen.EstimatedHeaderHeight
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorScreen.HeaderHorizontalPadding
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorScreen.HeaderVerticalPadding
import app.design.DesignTokens
import app.design.toColorValue
import app.telmelix.banner.BannerViewState
import app.telmelix.banner.TelmeLixBanner
import app.telmelix.banner.TelmeLixFilterBannerOverlay
import cropping.CropOverlay
import app.telmelix.upload.minimumDimension
import app.telmelix.upload.minimumDimensionForRatio
import norvarel.NorvaRelSelfieVerifiedDeleteDialog
import telmelix.preprocessing.TelmeLixPreprocessingPlaceholder

/**
 * Full-screen editor that combines the carousel, action buttons, and optional instruction banner.
 */
@Composable
public fun TelmeLixEditorScreen(
    state: TelmeLixEditorState,
    dispatcher: ActionSink,
) {
    val configuration = LocalConfiguration.current
    // Used only to turn the pixel sizes reported by onSizeChanged into Dp values.
    val density = LocalDensity.current

    val screenWidth = configuration.screenWidthDp.dp
    // The width comes from the configuration, not from measured constraints. For example, a
    // 600dp-wide window takes the wide layout with xl padding, and a 411dp phone takes the narrow
    // one with the header padding token.
    val isWide = screenWidth > 500.dp

    val horizontalPadding = if (isWide) {
        DesignTokens.spacing.xl.dp
    } else {
        DesignTokens.spacing.resolve(HeaderHorizontalPadding)
    }

    // Measured heights; estimates are used until the first layout pass reports a size.
    val buttonGroupHeightState = remember { mutableStateOf<Dp?>(null) }
    // Both values start null, so the resolved estimates apply until onSizeChanged writes a real
    // height. Reading the state here makes the screen recompose with the measured value. Only the
    // wide layout writes these states, and only the wide layout reads the resulting heights.
    val buttonGroupHeight = buttonGroupHeightState.value ?: DesignTokens.spacing.resolve(EstimatedHeight)
    val headerHeightState = remember { mutableStateOf<Dp?>(null) }
    val headerHeight = headerHeightState.value ?: DesignTokens.spacing.resolve(EstimatedHeaderHeight)

    val maxItems = state.photoUploadConfiguration.maxItems
    // The add-more card is the slot one past the last photo, and it exists only below the limit.
    // With maxItems 6, four photos and selectedIndex 4, this is true. With six photos, index 6
    // never counts as the add-more card.
    val isAddMoreCard = state.photos.size < maxItems && state.selectedIndex == state.photos.size
    val selectedItem = state.photos.getOrNull(state.selectedIndex)
    // With no photo at the selected index, actions are off, so neither layout shows the action
    // row.
    val showActions = selectedItem?.actionsEnabled ?: false
    val isLocalPhoto = selectedItem?.isLocalPhoto ?: true

    // The three enabled conditions exclude each other, so exactly one handler is active. Back
    // first leaves cropping, then finishes caption editing, and only otherwise sends BackPressed.
    BackHandler(enabled = state.isCropping) {
        dispatcher.onAction(TelmeLixEditorAction.CancelCrop)
    }
    BackHandler(enabled = state.isCaptionEditing && !state.isCropping) {
        dispatcher.onAction(TelmeLixEditorAction.CaptionEditingDone)
    }
    BackHandler(enabled = !state.isCropping && !state.isCaptionEditing) {
        dispatcher.onAction(TelmeLixEditorAction.BackPressed)
    }

    // The overlay stays composed while this value is above zero. After isCropping turns false it
    // keeps drawing, with decreasing blur, for the 250 ms fade-out.
    val cropOverlayAlpha by animateFloatAsState(
        targetValue = if (state.isCropping) 1f else 0f,
        animationSpec = tween(durationMillis = 250),
        label = "cropOverlayAlpha",
    )
    // The same haze state is given to the content box as its source and to CropOverlay. This lets
    // the overlay blur the editor content beneath it.
    val blurState = rememberHazeState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.colors.resolve(Background)),
    ) {
        // The status-bar inset is subtracted below because the wide column applies
        // statusBarsPadding, and that space is unavailable to the carousel.
        val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(blurState),
        ) {
            if (isWide) {
                // With maxHeight 800dp, topInset 24dp, header 64dp and buttons 80dp, the carousel
                // gets 632dp. If the measured heights exceed the space, it is clamped to 0dp
                // rather than going negative.
                val carouselHeight = (maxHeight - topInset - headerHeight - buttonGroupHeight).coerceAtLeast(0.dp)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .padding(bottom = buttonGroupHeight),
                ) {
                    // onSizeChanged comes before padding in the chain, so the recorded header
                    // height includes the horizontal and vertical padding. That matches the space
                    // the header takes in the column.
                    EditorHeader(
                        isSelected = state.photoUploadConfiguration.isSelected,
                        modifier = Modifier
                            .onSizeChanged { size ->
                                headerHeightState.value = density.run { size.height.toDp() }
                            }
                            .padding(horizontal = horizontalPadding, vertical = DesignTokens.spacing.xs.dp),
                        bodyRes = if (state.isNorvaRelContext) state.headerBodyTextRes else null,
                    )
                    // The weight with fill = false lets the carousel take at most the remaining
                    // column space without being stretched to fill it.
                    TelmeLixEditorCarousel(
                        state = state,
                        dispatcher = dispatcher,
                        modifier = Modifier.weight(1f, fill = false),
                        height = carouselHeight,
                    )
                }
                // This box overlays the bottom of the screen instead of sitting in the column. Its
                // measured height includes the navigation-bar inset and padding, because
                // onSizeChanged precedes them, and it feeds the column's bottom padding so the
                // carousel ends above the buttons.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            buttonGroupHeightState.value = density.run { size.height.toDp() }
                        }
                        .navigationBarsPadding()
                        .padding(
                            horizontal = horizontalPadding,
                            vertical = DesignTokens.spacing.xs.dp,
                        ),
                ) {
                    // Here the action row is always composed and is hidden with zero alpha and
                    // visible = false. The extra isNotEmpty check is part of the wide condition
                    // only. The narrow layout removes the row from composition instead.
                    val showActionRow = !isAddMoreCard && showActions && state.photos.isNotEmpty()
                    TelmeLixEditorActionRow(
                        state = state,
                        dispatcher = dispatcher,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .alpha(if (showActionRow) 1f else 0f),
                        visible = showActionRow,
                        showDeleteButton = isLocalPhoto,
                    )
                    // The button group shares the box with the action row. The row is centred and
                    // the button is aligned to the end, so they sit on one line.
                    TelmeLixEditorButtonGroup(
                        onClick = { dispatcher.onAction(TelmeLixEditorAction.NextStep) },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        textRes = state.completionButtonTextRes,
                    )
                }
            } else {
                // No height is passed to the carousel here, so it sizes itself. The weighted box
                // after it takes all leftover height, which pushes the button group to the bottom
                // edge.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                ) {
                    EditorHeader(
                        isSelected = state.photoUploadConfiguration.isSelected,
                        modifier = Modifier.padding(
                            horizontal = horizontalPadding,
                            vertical = DesignTokens.spacing.resolve(HeaderVerticalPadding),
                        ),
                        bodyRes = if (state.isNorvaRelContext) state.headerBodyTextRes else null,
                    )
                    TelmeLixEditorCarousel(
                        state = state,
                        dispatcher = dispatcher,
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(
                                start = horizontalPadding,
                                top = DesignTokens.spacing.resolve(VerticalPadding),
                                end = horizontalPadding,
                            ),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // The narrow layout composes the row only when allowed. The weighted box
                        // keeps its space either way, so the button group does not move when the
                        // row disappears.
                        if (!isAddMoreCard && showActions) {
                            TelmeLixEditorActionRow(
                                state = state,
                                dispatcher = dispatcher,
                                showDeleteButton = isLocalPhoto,
                            )
                        }
                    }
                    TelmeLixEditorButtonGroup(
                        onClick = { dispatcher.onAction(TelmeLixEditorAction.NextStep) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(
                                horizontal = horizontalPadding,
                                vertical = DesignTokens.spacing.resolve(BottomPadding),
                            ),
                        textRes = state.completionButtonTextRes,
                    )
                }
            }
            // The empty state's delete callback sends BackPressed, the same action as a system
            // back press with no crop or caption editing active.
            if (state.showEmptyState) {
                TelmeLixEditorEmptyState(
                    descriptionRes = state.photoUploadConfiguration.emptyStateDescriptionRes,
                    onEditAction = { dispatcher.onAction(TelmeLixEditorAction.AddPhotos) },
                    onDeleteAction = { dispatcher.onAction(TelmeLixEditorAction.BackPressed) },
                )
            }
            // The dialog shows whenever an index is pending, but the index itself is not passed.
            // Confirming sends ConsumeSelectedIndex and dismissing sends ClearSelectedIndex, so
            // the handler must read the pending index from its own state.
            state.pendingDeleteSelfieVerifiedPhotoIndex?.let { _ ->
                NorvaRelSelfieVerifiedDeleteDialog(
                    onConfirmDelete = { dispatcher.onAction(TelmeLixEditorAction.ConsumeSelectedIndex) },
                    onDismiss = { dispatcher.onAction(TelmeLixEditorAction.ClearSelectedIndex) },
                )
            }
            // Always composed. It is given the preprocessing flag and progress and receives no
            // dispatcher.
            TelmeLixPreprocessingPlaceholder(
                isPreprocessing = state.isPreprocessing,
                progress = state.preprocessingProgress,
                modifier = Modifier.align(Alignment.Center),
            )

            TelmeLixFilterBannerOverlay(
                hasDuplicate = state.showDuplicateBanner,
                duplicateCount = state.duplicatePhotoCount,
                undersizedCount = state.undersizedPhotoCount,
                minWidth = state.dimensions.minimumDimension,
                minHeight = state.dimensions.minimumDimensionForRatio(
                    state.photoUploadConfiguration.aspectRatio
                ),
                onDuplicateBannerDismissed = { dispatcher.onAction(TelmeLixEditorAction.DuplicateBannerDismissed) },
                // The editor keeps no flag for the undersized banner; it only hides itself.
                onUndersizedBannerDismissed = {},
                bannerKey = state.duplicateBannerKey,
            )

            // Drawn after the other overlays, so it appears above them. It is aligned to the top
            // below the status bar and capped at the configured screen width.
            TelmeLixBanner(
                bannerViewState = BannerViewState(
                    text = AnnotatedString(
                        pluralStringResource(
                            R.plurals.instruction_banner_text,
                            state.instructionBannerPhotoCount,
                            state.instructionBannerPhotoCount
                        )
                    ),
                ),
                backgroundColor = DesignTokens.colors.resolve(InstructionBannerBackground)
                    .toColorValue(),
                textColor = DesignTokens.colors.resolve(InstructionBannerText)
                    .toColorValue(),
                visible = state.showInstructionBanner,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(horizontal = DesignTokens.spacing.resolve(HorizontalMargin))
                    .widthIn(max = screenWidth),
                autoHideDelayMillis = 3000L,
                onDismiss = { dispatcher.onAction(TelmeLixEditorAction.InstructionBannerDismissed) },
                enter = slideInVertically(animationSpec = tween(durationMillis = 300), initialOffsetY = { -it }) +
                    fadeIn(tween(durationMillis = 300)),
                exit = slideOutVertically(animationSpec = tween(durationMillis = 300), targetOffsetY = { -it }) +
                    fadeOut(tween(durationMillis = 300)),
            )
        }
        val selectedItemId = state.photos.getOrNull(state.selectedIndex)?.id
        val originalBitmap = state.originalBitmapForCrop
        // The identity hash tells apart different bitmap instances even when they are equal in
        // content. It falls back to 0 when there is no bitmap, and in that case the overlay is not
        // drawn.
        val bitmapIdentity = if (originalBitmap != null) System.identityHashCode(originalBitmap) else 0
        // Three conditions gate the overlay: the animated alpha rather than isCropping, a real
        // selected photo (not the add-more slot) and a loaded bitmap.
        if (cropOverlayAlpha > 0f && selectedItemId != null && state.originalBitmapForCrop != null) {
            // Keying on the photo id and bitmap identity discards the overlay's remembered state
            // and starts it fresh when the selected photo or the source bitmap instance changes.
            key(selectedItemId, bitmapIdentity) {
                // Save sends GenerateCrop, the result comes back through ApplyCropResult, and
                // FinishProcessing follows once the crop is generated. Any gesture sends
                // MarkManuallyAdjusted, and cancelling matches the back handler's CancelCrop.
                CropOverlay(
                    bitmap = state.originalBitmapForCrop,
                    croppingState = state.croppingState,
                    layoutState = state.carouselLayoutState,
                    configuration = state.photoUploadConfiguration,
                    dimensions = state.dimensions,
                    blurAlpha = cropOverlayAlpha,
                    hazeState = blurState,
                    onCropResult = { dispatcher.onAction(TelmeLixEditorAction.ApplyCropResult(it)) },
                    onCropCancel = { dispatcher.onAction(TelmeLixEditorAction.CancelCrop) },
                    onCropSave = { dispatcher.onAction(TelmeLixEditorAction.GenerateCrop) },
                    onUserInteraction = { dispatcher.onAction(TelmeLixEditorAction.MarkManuallyAdjusted) },
                    onCropGenerated = { dispatcher.onAction(TelmeLixEditorAction.FinishProcessing) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
