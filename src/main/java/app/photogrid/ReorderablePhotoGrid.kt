/*
 * Renders photos as a fixed three-column lazy grid. A long press lets the user drag a photo to
 * another cell, with auto-scroll near the edges, tilt and scale feedback, and a spring back from
 * the drop point into the final cell. During a drag, ReorderablePhotoGrid keeps its own working
 * copy of the slots and swaps the dragged photo into the cell it points at whenever
 * SlotMoveRules.canMoveSlot allows. It reports the net move to the caller once, on release,
 * through onMovePhoto, as positions among photo slots. PhotoSlotItem turns pointer deltas and its
 * own measured size into calls back to the grid, and draws each card from the shared drag state:
 * dragged id, offsets, hover target and settling id. Throughout, a grid index maps to row index /
 * 3 and column index % 3.
 */
package app.photogrid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent
import app.telmelix.defaults.FeedConfig
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.design.AppTheme2
import app.design.DesignTokens
import app.photogrid.SlotMoveRules.moveSlot
import app.photogrid.model.ReviewItem
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun ReorderablePhotoGrid(
    photos: ImmutableList<ReviewItem>,
    config: FeedConfig,
    onPhotoTapped: (Int) -> Unit,
    onRemovePhotoTapped: (Int) -> Unit,
    onMovePhoto: (Int, Int) -> Boolean,
    onAddMorePhotosTapped: () -> Unit,
    canRemovePhotos: Boolean,
    modifier: Modifier = Modifier,
    maxPhotoHeight: Dp? = null,
    showCounter: Boolean = false,
    onSlotLabelChanged: ((String) -> Unit)? = null,
    onSlotTextChanged: ((String) -> Unit)? = null,
    onSlotTextDone: (() -> Unit)? = null,
    canMoveToPosition: ((String, Int) -> Boolean)? = null,
    mode: DeckMode = DeckMode.LIGHT,
) {
    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current
    // The auto-scroll loop shares this state with the grid: it reads layoutInfo from it and calls
    // scrollBy on it.
    val lazyState = rememberLazyGridState()
    // draggedId is non-null only between onDragStart and onDragEnd. dragOffset is the total
    // pointer travel since drag start, measured from the cell the photo started in, not from the
    // cell it occupies now.
    var draggedId by remember { mutableStateOf<String?>(null) }
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    // dragStartIndex is the grid index at drag start, or -1 when idle. cellStep is one grid step
    // in pixels on each axis; the item reports it on every drag event, and it is Zero when idle.
    var dragStartIndex by remember { mutableIntStateOf(-1) }
    var cellStep by remember { mutableStateOf(Offset.Zero) }
    // settlingId and settleOffset describe a released photo springing back. settleOffset is the
    // photo's offset from its final cell at the moment of drop.
    var settlingId by remember { mutableStateOf<String?>(null) }
    var settleOffset by remember { mutableStateOf(Offset.Zero) }
    // hoverTargetId and dragColumn drive the tilt of the neighbor that the dragged photo leans
    // toward.
    var hoverTargetId by remember { mutableStateOf<String?>(null) }
    var dragColumn by remember { mutableStateOf<Int?>(null) }
    // These record the latest accepted swap so the drag can damp an immediate swap back. Null or
    // -1 means there has been no swap since the photo last sat on its own cell.
    var lastSwappedId by remember { mutableStateOf<String?>(null) }
    var lastSwapColumn by remember { mutableStateOf<Int?>(null) }
    var lastSwapOffset by remember { mutableStateOf(Offset.Zero) }
    // blockedTargetIndex remembers a target that canMoveSlot refused, so that target is not asked
    // again until a swap succeeds or the photo is back on its own cell. blockedHapticIds limits
    // refusal haptics to one per photo per drag.
    var blockedTargetIndex by remember { mutableIntStateOf(-1) }
    var blockedHapticIds by remember { mutableStateOf(emptySet<String>()) }
    var lastSwapFromIndex by remember { mutableIntStateOf(-1) }
    // workingSlots is the local order shown during and after a drag, and null while the grid shows
    // photos as given. dragStartSlots is the order at drag start, kept so a rejected move can roll
    // back.
    var workingSlots by remember { mutableStateOf<ImmutableList<ReviewItem>?>(null) }
    var dragStartSlots by remember { mutableStateOf<ImmutableList<ReviewItem>?>(null) }

    val displayedSlots = workingSlots ?: photos

    // Локальный порядок сбрасывается, когда родитель прислал тот же порядок фото.
    LaunchedEffect(photos, draggedId, settlingId) {
        // Clearing waits until no drag or settle is running, so a photos update mid-gesture cannot
        // replace the order under the finger. Only photo ids are compared, so changes in empty or
        // placeholder slots are ignored. If the parent's order differs, the local order stays.
        if (draggedId == null && settlingId == null && workingSlots != null) {
            val workingIds = workingSlots?.mapNotNull { (it as? ReviewItem.PhotoSlot)?.photo?.photoId } ?: emptyList()
            val slotIds = photos.mapNotNull { (it as? ReviewItem.PhotoSlot)?.photo?.photoId }
            if (workingIds == slotIds) {
                workingSlots = null
                dragStartSlots = null
            }
        }
    }

    // Автопрокрутка, пока перетаскиваемое фото у верхнего или нижнего края сетки.
    LaunchedEffect(draggedId) {
        // Because the effect is keyed on draggedId, the loop starts fresh for each new drag and
        // exits once draggedId becomes null.
        val id = draggedId ?: return@LaunchedEffect
        var velocity = 0f
        while (isActive && draggedId != null) {
            val layoutInfo = lazyState.layoutInfo
            val viewport = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).toFloat()
            // A viewport with no height yet just waits one tick.
            if (viewport <= 0f) {
                delay(16)
                continue
            }
            // For example, a 1000 px viewport gives 200 px scroll zones at the top and bottom.
            val edge = 0.2f * viewport
            // If the dragged photo is scrolled out of view, no item is found and velocity drops to
            // zero.
            val item = layoutInfo.visibleItemsInfo.firstOrNull { info ->
                val slot = displayedSlots.getOrNull(info.index)
                slot is ReviewItem.PhotoSlot && slot.photo.photoId == id
            }
            if (item != null) {
                val itemTop = item.offset.y.toFloat()
                val itemHeight = item.size.height.toFloat()
                val index = displayedSlots.indexOfFirst { it is ReviewItem.PhotoSlot && it.photo.photoId == id }
                // dragOffset is measured from the start cell, so the rows gained through swaps are
                // subtracted to get the card's drawn position relative to its current row.
                val dragY = if (index >= 0 && dragStartIndex >= 0 && cellStep.x != 0f && cellStep.y != 0f) {
                    val startRow = dragStartIndex / 3
                    val row = index / 3
                    dragOffset.y - (row - startRow) * cellStep.y
                } else {
                    dragOffset.y
                }
                val center = itemHeight / 2f + itemTop + dragY
                // Speed grows with the square of the depth into a zone, up to 40 px per tick.
                // Example: center 50 in a 1000 px viewport gives depth 1 - 50/200 = 0.75 and a
                // target of -0.5625 × 40 = -22.5.
                val targetVelocity = if (center < edge) {
                    val depth = 1f - (center / edge).coerceIn(0f, 1f)
                    -(depth * depth) * 40f
                } else {
                    val bottomEdge = viewport - edge
                    if (center > bottomEdge) {
                        val depth = ((center - bottomEdge) / edge).coerceIn(0f, 1f)
                        depth * depth * 40f
                    } else {
                        0f
                    }
                }
                // Velocity eases 35% toward the target each tick. From rest toward -22.5, the
                // first tick gives -7.875 and the second about -13. Scrolls of 1 px or less are
                // skipped, and velocity resets only when the target is zero.
                velocity += (targetVelocity - velocity) * 0.35f
                if (abs(velocity) > 1f) {
                    lazyState.scrollBy(velocity)
                } else if (targetVelocity == 0f) {
                    velocity = 0f
                }
            } else {
                velocity = 0f
            }
            delay(16)
        }
    }

    // This value only scales tilt: 60 dp of horizontal travel gives the full 8 degrees.
    val dragThresholdPx = with(density) { 60.dp.toPx() }
    val aspectRatio = config.aspectRatio.value.toFloat()
    // Grid indices that hold photos. For example, [Photo, Photo, Empty, Photo] gives [0, 1, 3].
    // These feed the target clamping and the order conversion on drop.
    val photoIndices = remember(displayedSlots) {
        displayedSlots.mapIndexedNotNull { index, slot -> if (slot is ReviewItem.PhotoSlot) index else null }
    }
    // Reading through these State holders lets callbacks built in an earlier composition see
    // values from the latest one.
    val currentSlots by rememberUpdatedState(displayedSlots)
    val currentDraggedId by rememberUpdatedState(draggedId)
    val currentDragOffset by rememberUpdatedState(dragOffset)
    val currentPhotoIndices by rememberUpdatedState(photoIndices)
    val currentDragStartIndex by rememberUpdatedState(dragStartIndex)
    val currentCellStep by rememberUpdatedState(cellStep)
    val currentCanMove by rememberUpdatedState(canMoveToPosition)
    val currentDragStartSlots by rememberUpdatedState(dragStartSlots)

    // Returns -1 when the id is null or absent from the current slots.
    fun indexOfPhoto(id: String?): Int =
        currentSlots.indexOfFirst { it is ReviewItem.PhotoSlot && it.photo.photoId == id }

    // Смещение перетаскиваемого фото относительно его текущей ячейки (после перестановок).
    val draggedVisualOffset = if (draggedId != null && dragStartIndex >= 0 && cellStep != Offset.Zero) {
        val index = indexOfPhoto(draggedId)
        if (index >= 0) {
            val startRow = dragStartIndex / 3
            val startColumn = dragStartIndex % 3
            val row = index / 3
            val column = index % 3
            // Example: start index 1 (row 0, column 1), now at 5 (row 1, column 2), dragOffset
            // (250, 240), cellStep (120, 130) gives (250 - 120, 240 - 130) = (130, 110).
            Offset(
                dragOffset.x - (column - startColumn) * cellStep.x,
                dragOffset.y - (row - startRow) * cellStep.y,
            )
        } else {
            dragOffset
        }
    } else {
        Offset.Zero
    }
    // The absolute value, from 0 to 8 degrees, becomes the hover neighbor's tilt magnitude.
    // PhotoSlotItem chooses its sign by column.
    val dragRotation = if (draggedId != null) {
        abs((draggedVisualOffset.x / dragThresholdPx).coerceIn(-1f, 1f) * 8f)
    } else {
        0f
    }

    // The fixed three columns are what make the index / 3 and index % 3 row and column arithmetic
    // valid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        state = lazyState,
        contentPadding = PaddingValues(AppTheme2.spacing.resolveSpacing(ReorderableGridComponent.CellPadding).dp),
        horizontalArrangement = Arrangement.spacedBy(AppTheme2.spacing.resolveSpacing(ReorderableGridComponent.ItemSpacing).dp),
        verticalArrangement = Arrangement.spacedBy(AppTheme2.spacing.resolveSpacing(ReorderableGridComponent.ItemSpacing).dp),
        userScrollEnabled = showCounter,
    ) {
        // Keys from key() keep each photo's composition and its remembered animation state with it
        // as it moves between cells.
        items(
            count = displayedSlots.size,
            key = { displayedSlots[it].key() },
        ) { idx ->
            when (val slot = displayedSlots[idx]) {
                is ReviewItem.PhotoSlot -> {
                    // Every cell receives the same drag state and works out for itself whether it
                    // is the dragged, settling or hovered card.
                    PhotoSlotItem(
                        slot = slot,
                        index = idx,
                        aspectRatio = aspectRatio,
                        cellWidth = maxPhotoHeight,
                        style = config.layoutStyle,
                        draggedId = draggedId,
                        dragOffset = draggedVisualOffset,
                        settlingId = settlingId,
                        settleOffset = settleOffset,
                        dragThresholdPx = dragThresholdPx,
                        hoverTargetId = hoverTargetId,
                        dragColumn = dragColumn,
                        rotation = dragRotation,
                        showRemoveButton = canRemovePhotos && slot.canDelete,
                        showPhotoNumber = config.isHighlighted,
                        showCaption = config.isEnabled,
                        onClick = onPhotoTapped,
                        onRemove = onRemovePhotoTapped,
                        onSlotLabelChanged = onSlotLabelChanged,
                        onSlotTextChanged = onSlotTextChanged,
                        onDragStart = { itemId ->
                            workingSlots = currentSlots
                            dragStartSlots = currentSlots
                            draggedId = itemId
                            dragOffset = Offset.Zero
                            dragStartIndex = indexOfPhoto(itemId)
                            blockedHapticIds = emptySet()
                            if (settlingId == itemId) {
                                // Drag start snapshots the current slots as both the working and
                                // the start order. A photo grabbed again while springing back
                                // stops settling, so its position comes from the new drag.
                                settlingId = null
                            }
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        },
                        onDrag = onDrag@{ _, dragAmount, stepX, stepY ->
                            val newOffset = dragOffset + dragAmount
                            // Accumulates total travel from the start cell, not from the current
                            // cell.
                            dragOffset = newOffset
                            cellStep = Offset(stepX, stepY)
                            val index = indexOfPhoto(currentDraggedId)
                            // Events for a photo no longer in the slots are ignored.
                            if (index < 0) return@onDrag
                            val row = index / 3
                            val column = index % 3
                            val startRow = currentDragStartIndex / 3
                            val startColumn = currentDragStartIndex % 3
                            // The offset from the photo's current cell, used only to find the
                            // direction toward a neighbor.
                            val relativeOffset = Offset(
                                newOffset.x - (column - startColumn) * stepX,
                                newOffset.y - (row - startRow) * stepY,
                            )
                            // The target comes from total travel rounded to whole steps from the
                            // start cell. Example: start 4 (row 1, column 1), newOffset (130,
                            // -10), step (120, 130) gives columnShift 1 and rowShift 0, so
                            // candidate 5; nearestPhotoSlot then maps that candidate among the
                            // photo indices.
                            val columnShift = (newOffset.x / stepX).roundToInt()
                            val rowShift = (newOffset.y / stepY).roundToInt()
                            // The target row is clamped to the row of the last photo slot, so
                            // dragging below the photos still aims at a photo row.
                            val lastRow = (currentPhotoIndices.lastOrNull() ?: 0) / 3
                            val targetColumn = (startColumn + columnShift).coerceIn(0, 2)
                            val target = SlotMoveRules.nearestPhotoSlot(
                                (startRow + rowShift).coerceIn(0, lastRow) * 3 + targetColumn,
                                currentPhotoIndices,
                            ) ?: return@onDrag
                            // A direction counts once the card is more than a tenth of a step from
                            // its current cell, e.g. 12 px when the step is 120.
                            val directionX = when {
                                relativeOffset.x / stepX > 0.1f -> 1
                                relativeOffset.x / stepX < -0.1f -> -1
                                else -> 0
                            }
                            val directionY = when {
                                relativeOffset.y / stepY > 0.1f -> 1
                                relativeOffset.y / stepY < -0.1f -> -1
                                else -> 0
                            }
                            // The neighbor is the adjacent cell in the drag direction. It is used
                            // only for hover tilt; swaps use target.
                            val neighborColumn = (column + directionX).coerceIn(0, 2)
                            val neighbor = SlotMoveRules.nearestPhotoSlot(
                                (directionY + row).coerceAtLeast(0) * 3 + neighborColumn,
                                currentPhotoIndices,
                            ) ?: return@onDrag
                            dragColumn = column
                            if (neighbor != index) {
                                val neighborSlot = currentSlots.getOrNull(neighbor)
                                if (neighborSlot is ReviewItem.PhotoSlot) {
                                    val neighborId = neighborSlot.photo.photoId
                                    // When the neighbor is the photo just swapped away, it tilts
                                    // again only after the pointer moves back past the swap offset
                                    // toward it. The pointer moves left if that photo sits in a
                                    // column to the left, right otherwise.
                                    if (neighborId == lastSwappedId && lastSwapColumn != null) {
                                        if (lastSwapColumn!! < column) {
                                            if (newOffset.x < lastSwapOffset.x) {
                                                hoverTargetId = neighborId
                                            }
                                        } else if (lastSwapColumn!! > column && newOffset.x > lastSwapOffset.x) {
                                            hoverTargetId = neighborId
                                        }
                                    } else if (hoverTargetId != neighborId) {
                                        hoverTargetId = neighborId
                                    }
                                }
                            } else {
                                // The pointer is back on the photo's own cell, so hover and swap
                                // memory are cleared and the refused target may be asked again.
                                hoverTargetId = null
                                lastSwappedId = null
                                lastSwapColumn = null
                                blockedTargetIndex = -1
                                lastSwapFromIndex = -1
                            }
                            // Не даём сразу вернуть фото на место, с которого оно только что ушло.
                            val returningToSwapOrigin = if (target == lastSwapFromIndex && lastSwapFromIndex >= 0) {
                                // Swapping back into the cell just left needs more than 15% of a
                                // step of extra travel toward it, measured from where the swap
                                // happened. Example: origin to the left with stepX 120 means x
                                // must drop more than 18 px below lastSwapOffset.x.
                                val swapColumn = lastSwapFromIndex % 3
                                val swapRow = lastSwapFromIndex / 3
                                when {
                                    swapColumn < column ->
                                        !((newOffset.x - lastSwapOffset.x) / stepX < -0.15f)
                                    swapColumn > column ->
                                        !((newOffset.x - lastSwapOffset.x) / stepX > 0.15f)
                                    swapRow < row ->
                                        !((newOffset.y - lastSwapOffset.y) / stepY < -0.15f)
                                    else ->
                                        swapRow > row && !((newOffset.y - lastSwapOffset.y) / stepY > 0.15f)
                                }
                            } else {
                                false
                            }
                            // A move is attempted only for a new target that has not already been
                            // refused and is not held back by the swap-back damping.
                            if (target != index && target != blockedTargetIndex && !returningToSwapOrigin) {
                                val current = workingSlots ?: return@onDrag
                                // canMoveSlot decides, together with the caller's
                                // canMoveToPosition. A refusal goes to the else branch.
                                if (SlotMoveRules.canMoveSlot(index, target, current, currentPhotoIndices, currentCanMove)) {
                                    // The target id is read before moving, because afterwards that
                                    // index holds the dragged photo.
                                    val targetId = (current.getOrNull(target) as? ReviewItem.PhotoSlot)?.photo?.photoId
                                    // After this the dragged photo's index changes, so the next
                                    // event measures relativeOffset from the new cell.
                                    workingSlots = current.moveSlot(index, target)
                                    blockedTargetIndex = -1
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                    hoverTargetId = null
                                    lastSwappedId = targetId
                                    lastSwapColumn = column
                                    lastSwapFromIndex = index
                                    // The total offset at swap time is the baseline for the hover
                                    // and swap-back checks above.
                                    lastSwapOffset = newOffset
                                } else {
                                    // Refusals are not reported to the caller. The target is only
                                    // marked so repeated events skip it.
                                    blockedTargetIndex = target
                                    val targetId = (current.getOrNull(target) as? ReviewItem.PhotoSlot)?.photo?.photoId
                                    // Haptic feedback fires once per refused photo per drag, not
                                    // on every pointer event.
                                    if (targetId != null && !blockedHapticIds.contains(targetId)) {
                                        blockedHapticIds = blockedHapticIds + targetId
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    }
                                }
                            }
                        },
                        onDragEnd = { itemId ->
                            val startSlots = currentDragStartSlots
                            val index = indexOfPhoto(itemId)
                            val startIndex = startSlots?.indexOfFirst {
                                // The start and current indices are converted to order among photo
                                // slots through photoSlotIndexOf, so the caller gets positions
                                // that skip empty and placeholder cells. onMovePhoto runs only
                                // when both are found and differ, and a false result rolls the
                                // order back.
                                it is ReviewItem.PhotoSlot && it.photo.photoId == itemId
                            } ?: -1
                            val fromOrder = if (startIndex >= 0) SlotMoveRules.photoSlotIndexOf(startIndex, currentPhotoIndices) else -1
                            val toOrder = if (index >= 0) SlotMoveRules.photoSlotIndexOf(index, currentPhotoIndices) else -1
                            val dropOffset = if (fromOrder >= 0 && toOrder >= 0 && fromOrder != toOrder &&
                                !onMovePhoto(fromOrder, toOrder)
                            ) {
                                // Перестановка отклонена — возвращаем исходный порядок.
                                workingSlots = startSlots
                                // After a rollback the photo is back in its start cell, so the
                                // total travel is already its offset from there.
                                currentDragOffset
                            } else if (index >= 0 && currentDragStartIndex >= 0 && currentCellStep != Offset.Zero) {
                                // When the move is accepted or there is none, the drop offset is
                                // taken relative to the final cell, with the same arithmetic as
                                // draggedVisualOffset, so the spring starts exactly where the card
                                // was drawn.
                                val startRow = currentDragStartIndex / 3
                                val startColumn = currentDragStartIndex % 3
                                val row = index / 3
                                val column = index % 3
                                Offset(
                                    currentDragOffset.x - (column - startColumn) * currentCellStep.x,
                                    currentDragOffset.y - (row - startRow) * currentCellStep.y,
                                )
                            } else {
                                // Fallback when the photo or the step size is unknown.
                                currentDragOffset
                            }
                            settlingId = itemId
                            settleOffset = dropOffset
                            draggedId = null
                            dragOffset = Offset.Zero
                            dragStartIndex = -1
                            cellStep = Offset.Zero
                            hoverTargetId = null
                            dragColumn = null
                            lastSwappedId = null
                            lastSwapColumn = null
                            lastSwapOffset = Offset.Zero
                            blockedTargetIndex = -1
                            lastSwapFromIndex = -1
                            blockedHapticIds = emptySet()
                        },
                        onSettled = { settlingId = null },
                    )
                }
                is ReviewItem.EmptySlot -> {
                    // An empty cell uses the same sizing and padding as PhotoSlotItem so that rows
                    // line up.
                    Box(
                        modifier = Modifier
                            .then(
                                if (maxPhotoHeight != null) {
                                    // The given Dp sets the width; the height is that width
                                    // divided by the aspect ratio.
                                    Modifier.size(maxPhotoHeight, maxPhotoHeight / aspectRatio)
                                } else {
                                    Modifier.aspectRatio(aspectRatio)
                                },
                            )
                            .padding(AppTheme2.spacing.resolveSpacing(ReorderableGridComponent.CellPadding).dp),
                    ) {
                        // isPrimaryRemovalTarget selects the compact tile, whose action prefers
                        // onSlotTextDone when it is provided.
                        if (slot.isPrimaryRemovalTarget) {
                            AddPhotoCompactTile(onSlotTextDone ?: onAddMorePhotosTapped, Modifier.fillMaxSize())
                        } else {
                            AddPhotoTile(onAddMorePhotosTapped, mode, config.layoutStyle, Modifier.fillMaxSize())
                        }
                    }
                }
                is ReviewItem.Placeholder -> Unit
            }
        }
    }
}

/** The lazy-grid key of a slot: the photo id, or the slot's kind and index. */
private fun ReviewItem.key(): String = when (this) {
    is ReviewItem.PhotoSlot -> photo.photoId
    is ReviewItem.EmptySlot -> "empty_$index"
    is ReviewItem.Placeholder -> "placeholder_$placeholderIndex"
}

/**
 * Одна ячейка фиксированной сетки. Перетаскиваемое фото масштабируется и наклоняется,
 * отпущенное — плавно возвращается из точки сброса на своё место.
 */
@Composable
private fun LazyGridItemScope.PhotoSlotItem(
    slot: ReviewItem.PhotoSlot,
    index: Int,
    aspectRatio: Float,
    cellWidth: Dp?,
    style: FrameStyle,
    draggedId: String?,
    dragOffset: Offset,
    settlingId: String?,
    settleOffset: Offset,
    dragThresholdPx: Float,
    hoverTargetId: String?,
    dragColumn: Int?,
    rotation: Float,
    showRemoveButton: Boolean,
    showPhotoNumber: Boolean,
    showCaption: Boolean,
    onClick: (Int) -> Unit,
    onRemove: (Int) -> Unit,
    onSlotLabelChanged: ((String) -> Unit)?,
    onSlotTextChanged: ((String) -> Unit)?,
    onDragStart: (String) -> Unit,
    onDrag: (String, Offset, Float, Float) -> Unit,
    onDragEnd: (String) -> Unit,
    onSettled: () -> Unit,
) {
    // Spacing and padding also enter the step size computed in the drag handler.
    val spacing = AppTheme2.spacing.resolveSpacing(ReorderableGridComponent.ItemSpacing).dp
    val cellPadding = AppTheme2.spacing.resolveSpacing(ReorderableGridComponent.CellPadding).dp
    val photo = slot.photo
    // photoIndex is the slot's own index field, not its grid position. Click and remove report
    // this value.
    val photoIndex = slot.index
    // These let the long-lived pointer coroutine call the latest callbacks without restarting
    // gesture detection.
    val currentPhotoIndex by rememberUpdatedState(photoIndex)
    val currentOnDragStart by rememberUpdatedState(onDragStart)
    val currentOnDrag by rememberUpdatedState(onDrag)
    val currentOnDragEnd by rememberUpdatedState(onDragEnd)
    val isDragged = draggedId == photo.photoId
    val isSettling = settlingId == photo.photoId
    // The card and the remove button share one haze state.
    val effectState = rememberHazeState(false)
    // The animatables are remembered per item key, so they follow the photo to whatever cell it
    // lands in.
    val settleX = remember { Animatable(0f) }
    val settleY = remember { Animatable(0f) }
    var isSettleAnimating by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Runs when this photo starts settling. It jumps to the drop offset, then springs both axes to
    // zero in parallel: X in a child coroutine, Y awaited here. Then onSettled clears settlingId.
    // If settling ends early, for example because the photo is grabbed again, the effect is
    // cancelled.
    LaunchedEffect(isSettling) {
        if (!isSettling) return@LaunchedEffect
        settleX.snapTo(settleOffset.x)
        settleY.snapTo(settleOffset.y)
        isSettleAnimating = true
        scope.launch { settleX.animateTo(0f, spring(dampingRatio = 0.9f, stiffness = 400f)) }
        settleY.animateTo(0f, spring(dampingRatio = 0.9f, stiffness = 400f))
        onSettled()
        isSettleAnimating = false
    }

    // The shadow alpha for each state comes from the frame style's tokens and cross-fades over 150
    // ms.
    val restingShadowAlpha = DesignTokens.state.resolve(style.restingShadow)
    val draggingShadowAlpha = DesignTokens.state.resolve(style.draggingShadow)
    val shadowAlpha by animateFloatAsState(
        targetValue = if (isDragged) draggingShadowAlpha else restingShadowAlpha,
        animationSpec = tween(durationMillis = 150),
        label = "shadowOpacity",
    )
    // Tilt follows horizontal travel, clamped to ±8 degrees. Example: 30 px with a 60 px threshold
    // gives 4 degrees.
    val dragRotation by animateFloatAsState(
        targetValue = if (isDragged) (dragOffset.x / dragThresholdPx).coerceIn(-1f, 1f) * 8f else 0f,
        animationSpec = spring(dampingRatio = 0.85f, stiffness = 500f),
        label = "rotationZ",
    )
    // Фото под перетаскиваемым наклоняется в сторону, откуда оно пришло.
    val hoverRotationTarget = if (hoverTargetId == photo.photoId && !isDragged && dragColumn != null) {
        // The magnitude comes from the grid. Example: dragColumn 0 and this card in column 1 gives
        // -rotation; the same column gives none.
        val column = index % 3
        when {
            dragColumn < column -> -rotation
            dragColumn == column -> 0f
            else -> rotation
        }
    } else {
        0f
    }
    val hoverRotation by animateFloatAsState(
        targetValue = hoverRotationTarget,
        animationSpec = spring(dampingRatio = 0.85f, stiffness = 500f),
        label = "targetCardRotationZ",
    )
    // scale 1.05 при перетаскивании, tween 100 мс
    val cardScale by animateFloatAsState(
        targetValue = if (isDragged) 1.05f else 1f,
        animationSpec = tween(durationMillis = 100),
        label = "scale",
    )
    // Order matters: a dragged card uses the drag offset. A settling card uses settleOffset before
    // its effect has snapped the animatables, so it does not flash at its cell for a frame. After
    // that it follows the animatables.
    val offset = when {
        isDragged -> dragOffset
        isSettling && !isSettleAnimating -> settleOffset
        isSettling -> Offset(settleX.value, settleY.value)
        else -> Offset.Zero
    }
    // The grid's placement animation is off while a card is dragged or settling, so it does not
    // fight the manual offset, while other cards still glide into freed cells.
    val placementModifier = if (!isDragged && !isSettling) {
        Modifier.animateItem(
            fadeInSpec = null,
            placementSpec = spring(dampingRatio = 0.85f, stiffness = 500f),
            fadeOutSpec = null,
        )
    } else {
        Modifier
    }

    Box(
        modifier = Modifier
            .then(placementModifier)
            .then(
                if (cellWidth != null) {
                    // Same width and height rule as the empty slot.
                    Modifier.size(cellWidth, cellWidth / aspectRatio)
                } else {
                    Modifier.aspectRatio(aspectRatio)
                },
            )
            .padding(cellPadding)
            .zIndex(if (!isDragged && !isSettling) 0f else 1f)
            .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
            .graphicsLayer {
                rotationZ = dragRotation + hoverRotation
                scaleX = cardScale
                scaleY = cardScale
            },
    ) {
        // Dragging is enabled only when slot.canDrag. The detector restarts only if this cell's
        // photo id changes.
        val dragModifier = if (slot.canDrag) {
            Modifier.pointerInput(photo.photoId) {
                // A cancel goes through the same end path, so the state is reset and the card
                // settles. The detector's size is the card inside the padding, so a step adds
                // padding on both sides plus spacing. Example: 100 px width, 4 px padding and 8 px
                // spacing give a 116 px step.
                detectDragGesturesAfterLongPress(
                    onDragStart = { currentOnDragStart(photo.photoId) },
                    onDragEnd = { currentOnDragEnd(photo.photoId) },
                    onDragCancel = { currentOnDragEnd(photo.photoId) },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        val spacingPx = spacing.toPx()
                        val paddingPx = cellPadding.toPx()
                        val width = size.width.toFloat()
                        val paddings = 2 * paddingPx
                        // Шаг сетки: ячейка с отступами плюс промежуток между ячейками.
                        val stepY = size.height + paddings + spacingPx
                        currentOnDrag(photo.photoId, dragAmount, width + paddings + spacingPx, stepY)
                    },
                )
            }
        } else {
            Modifier
        }
        // The drag detector and the click handler sit on the card itself, inside the padded,
        // offset and tilted box.
        PhotoCard(
            photo,
            photoIndex,
            shadowAlpha,
            effectState,
            Modifier
                .fillMaxSize()
                .then(dragModifier)
                .clickable { onClick(currentPhotoIndex) },
            style,
            showPhotoNumber,
            showCaption,
            onSlotTextChanged,
            onSlotLabelChanged,
        )
        // The remove button is shown only when the caller allows removal and the slot reports
        // canDelete.
        if (showRemoveButton) {
            RemovePhotoButton(style, effectState) { onRemove(currentPhotoIndex) }
        }
    }
}
