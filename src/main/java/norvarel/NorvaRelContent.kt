/*
 * Lays out a three-column reorderable photo grid from the view state, sizing its cells from the
 * incoming constraints and the configured aspect ratio, and turns grid callbacks into actions sent
 * to the dispatcher. NorvaRelContent converts the state's slots with toDisplaySlots and measures
 * the grid inside a SubcomposeLayout. There it chooses between a fixed-width grid and a full-width
 * one, then centres the result horizontally. toDisplaySlots maps each TileSlot variant to a
 * ReviewItem with its overlay and its delete and drag permissions. toBounds turns a crop spec into
 * a CropRegion only when all four values are present.
 */
package norvarel

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent.CellPadding
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent.ItemSpacing
import app.telmelix.crop.CropRegion
import app.design.DesignTokens
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.telmelix.navigation.ActionSink
import app.photogrid.DeckMode
import app.photogrid.GridCellSizes
import app.photogrid.ReorderablePhotoGrid
import app.photogrid.model.PhotoItem
import app.photogrid.model.PhotoOverlay
import app.photogrid.model.ReviewItem
import app.photogrid.tile.TileSlot
import app.telmelix.upload.UploadCropSpec
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * canDropPhoto is passed straight through as the grid's canMoveToPosition. canDrag answers each
 * move request, and when it is null every move is allowed.
 */
@Composable
internal fun NorvaRelContent(
    state: NorvaRelViewState,
    dispatcher: ActionSink,
    modifier: Modifier = Modifier,
    canDropPhoto: ((selectedPhotoId: String, targetSlotIndex: Int) -> Boolean)? = null,
    canDrag: ((fromIndex: Int, toIndex: Int) -> Boolean)? = null,
) {
    val config = state.photoUploadConfiguration
    // Recomputed only when the slot list or the smart-sort flag changes, so recompositions caused
    // by other state reuse the same converted list.
    val displaySlots = remember(state.slots, state.isSmartSortPromptNeeded) {
        toDisplaySlots(state.slots, allowDragging = state.isSmartSortPromptNeeded)
    }
    // More slots than config.maxItems turns on the grid's counter and also rules out the fixed
    // cell size below.
    val isAboveMaxSize = state.slots.size > config.maxItems
    val density = LocalDensity.current
    // The grid has three columns throughout; for example 7 slots give ceil(7 / 3) = 3 rows, and an
    // empty list gives 0.
    val rows = ceil(displaySlots.size.toFloat() / 3).toInt()
    val paddingPx = density.run { DesignTokens.spacing.resolve(CellPadding).roundToPx() }
    val spacingPx = density.run { DesignTokens.spacing.resolve(ItemSpacing).roundToPx() }

    SubcomposeLayout(modifier = modifier) { constraints ->
        val availableWidth = constraints.maxWidth
        // An unbounded height is passed to the size calculator as Int.MAX_VALUE, together with the
        // isHeightBounded flag.
        val maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MAX_VALUE
        // This is the cell width when width alone sets the size: both paddings and both gaps are
        // taken away and the rest is split three ways. For example width 1000, padding 16 and
        // spacing 8 give (1000 - 32 - 16) / 3 = 317. Widths too narrow for that are clamped to 0.
        val minReadableCell = (
            (availableWidth - (paddingPx * 2) - (spacingPx * (3 - 1))) / 3
        ).coerceAtLeast(0)

        val computedCell =
            GridCellSizes.calculateCellSize(
                availableWidthPx = availableWidth,
                availableHeightPx = maxHeight,
                isHeightBounded = constraints.hasBoundedHeight,
                columns = 3,
                rows = rows,
                cellPaddingPx = paddingPx,
                itemSpacingPx = spacingPx,
                ratio = config.aspectRatio.value.toFloat(),
            )

        // When the calculated cell comes out smaller than the width-driven one, the grid is pinned
        // to that smaller cell. With more items than the maximum it falls back to filling the
        // width instead.
        val useFixedCellSlotSize = computedCell < minReadableCell && !isAboveMaxSize
        // Total grid width for the computed cell, rebuilt from three cells, two gaps and both
        // paddings. It is only applied when the fixed size is in use.
        val fixedWidth =
            (computedCell * 3 + spacingPx * (3 - 1) + paddingPx * 2).toDp()
        // Passed as maxPhotoHeight; null leaves photo height to the grid.
        val cellSizeDp = if (useFixedCellSlotSize) computedCell.toDp() else null
        // Height estimate used only when the incoming height is unbounded.
        val estimatedHeight = (
            paddingPx * 2 +
                rows * (
                    if (config.aspectRatio.value.toFloat() > 0f) {
                        // Each row is a width-driven cell divided by the aspect ratio. For example
                        // 317 / 0.75 ≈ 422.7 px, so 2 rows with padding 16 and spacing 8 give 32 +
                        // 845.3 + 8 ≈ 885. A ratio of zero or below falls back to square cells.
                        minReadableCell / config.aspectRatio.value.toFloat()
                    } else {
                        minReadableCell.toFloat()
                    }
                ) +
                spacingPx * (rows - 1).coerceAtLeast(0)
            ).roundToInt().coerceAtLeast(0)
        // A bounded height is passed through unchanged; otherwise the estimate caps the grid's
        // height so it has a finite maximum.
        val gridConstraints = if (constraints.hasBoundedHeight) {
            constraints
        } else {
            constraints.copy(maxHeight = estimatedHeight)
        }
        // The grid is composed during measurement because its width modifier and maxPhotoHeight
        // depend on the cell size computed from these constraints. Only the first measurable
        // returned is measured.
        val placeable =
            subcompose(Unit) {
                // Both branches animate size changes over 300 ms, so switching between fixed and
                // full width, or adding rows, does not jump.
                val contentModifier =
                    if (useFixedCellSlotSize) {
                        Modifier
                            .width(fixedWidth)
                            .animateContentSize(animationSpec = tween(durationMillis = 300))
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .animateContentSize(animationSpec = tween(durationMillis = 300))
                    }
                ReorderablePhotoGrid(
                    photos = displaySlots,
                    config = config,
                    onPhotoTapped = {
                        dispatcher.onAction(PhotoPickerAction.Select(it))
                    },
                    onRemovePhotoTapped = { index ->
                        dispatcher.onAction(PhotoPickerAction.SlotReordered(index))
                    },
                    onMovePhoto = { dragPosition, hoverSlot ->
                        canDrag?.invoke(dragPosition, hoverSlot) ?: true
                    },
                    onAddMorePhotosTapped = {
                        dispatcher.onAction(PhotoPickerAction.Simple)
                    },
                    canRemovePhotos = state.canRemovePhotos,
                    modifier = contentModifier,
                    maxPhotoHeight = cellSizeDp,
                    showCounter = isAboveMaxSize,
                    onSlotLabelChanged = {
                        dispatcher.onAction(PhotoPickerAction.Remove(it))
                    },
                    onSlotTextChanged = {
                        dispatcher.onAction(PhotoPickerAction.PhotoTapped(it))
                    },
                    onSlotTextDone = {
                        dispatcher.onAction(PhotoPickerAction.Add)
                    },
                    canMoveToPosition = canDropPhoto,
                    mode = DeckMode.DARK,
                )
            }.first().measure(gridConstraints)

        // With a bounded width the layout takes the full maximum width so the grid can be centred
        // in it; otherwise it shrinks to the grid's own width.
        val width = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            placeable.width
        }
        layout(width, placeable.height) {
            // Centres a narrower fixed-width grid. The clamp keeps x at 0 if the grid is wider
            // than the layout.
            val x = ((width - placeable.width) / 2).coerceAtLeast(0)
            placeable.place(x, 0)
        }
    }
}

/**
 * Converts in two passes. First each TileSlot becomes a ReviewItem carrying its overlay and its
 * own delete and drag rules. Then, when allowDragging is false, dragging is switched off on every
 * photo slot. Empty slots pass through both passes unchanged, and output order follows input
 * order.
 */
internal fun toDisplaySlots(slots: ImmutableList<TileSlot>, allowDragging: Boolean): ImmutableList<ReviewItem> {
    val base =
        slots.map { slot ->
            when (slot) {
                is TileSlot.Photo -> {
                    val item =
                        PhotoItem(
                            photoId = slot.id,
                            displayUri = slot.displayUri,
                            tileImageUri = slot.tileImageUri,
                            caption = slot.caption,
                            cropRegion = slot.cropSpec?.toBounds(),
                            showVerifiedBadge = slot.showVerifiedBadge,
                        )
                    ReviewItem.PhotoSlot(item, index = slot.index)
                }
                is TileSlot.UploadingPhoto -> {
                    val item =
                        PhotoItem(
                            photoId = slot.id,
                            displayUri = slot.displayUri,
                            tileImageUri = slot.tileImageUri,
                            cropRegion = slot.cropSpec?.toBounds(),
                            overlay = PhotoOverlay.Uploading(slot.progress),
                        )
                    // Photos that are still uploading show their progress and cannot be deleted;
                    // pending photos take canDelete from the slot.
                    ReviewItem.PhotoSlot(item, index = slot.index, canDelete = false)
                }
                is TileSlot.PendingPhoto -> {
                    val item =
                        PhotoItem(
                            photoId = slot.id,
                            displayUri = slot.displayUri,
                            tileImageUri = slot.tileImageUri,
                            cropRegion = slot.cropSpec?.toBounds(),
                            overlay = PhotoOverlay.Pending,
                        )
                    ReviewItem.PhotoSlot(item, index = slot.index, canDelete = slot.canDelete)
                }
                is TileSlot.RetryingPhoto -> {
                    val item =
                        PhotoItem(
                            photoId = slot.id,
                            displayUri = slot.displayUri,
                            tileImageUri = slot.tileImageUri,
                            cropRegion = slot.cropSpec?.toBounds(),
                            overlay = PhotoOverlay.Retrying,
                        )
                    ReviewItem.PhotoSlot(item, index = slot.index, canDelete = false)
                }
                is TileSlot.FailedPhoto -> {
                    val item =
                        PhotoItem(
                            photoId = slot.id,
                            displayUri = slot.displayUri,
                            tileImageUri = slot.tileImageUri,
                            cropRegion = slot.cropSpec?.toBounds(),
                            overlay = PhotoOverlay.Failed(slot.id),
                        )
                    ReviewItem.PhotoSlot(item, index = slot.index)
                }
                is TileSlot.PrimaryErrorOverlayPhoto -> {
                    val item =
                        PhotoItem(
                            photoId = slot.id,
                            displayUri = slot.displayUri,
                            tileImageUri = slot.tileImageUri,
                            cropRegion = slot.cropSpec?.toBounds(),
                            overlay = PhotoOverlay.PrimaryError(slot.id),
                        )
                    // The primary error photo is the only variant locked against both deleting and
                    // dragging before the second pass.
                    ReviewItem.PhotoSlot(item, index = slot.index, canDelete = false, canDrag = false)
                }
                is TileSlot.PrimaryErrorEmptySlot ->
                    ReviewItem.EmptySlot(
                        index = slot.slotIndex,
                        isPrimaryRemovalTarget = true,
                    )
                is TileSlot.EmptySlot ->
                    ReviewItem.EmptySlot(
                        index = slot.slotIndex,
                    )
            }
        }

    // This pass can only remove drag permission, never grant it, so slots already locked stay
    // locked even when allowDragging is true.
    return base.map { item ->
        if (!allowDragging && item is ReviewItem.PhotoSlot) {
            item.copy(canDrag = false)
        } else {
            item
        }
    }.toImmutableList()
}

// Returns null unless every edge of the crop is known.
internal fun UploadCropSpec.toBounds(): CropRegion? {
    // Each elvis returns early, so a single missing value yields null and the photo is shown
    // without a crop region. Present values are converted with toInt before the region is built.
    val cropLeft = left ?: return null
    val cropTop = top ?: return null
    val cropWidth = width ?: return null
    val cropHeight = height ?: return null
    return CropRegion(cropLeft.toInt(), cropTop.toInt(), cropWidth.toInt(), cropHeight.toInt())
}
