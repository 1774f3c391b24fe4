/*
 * Sizes and shows a reorderable photo grid of three columns and two rows inside the width and
 * height its parent allows, and turns the grid's taps, removals and moves into review events. The
 * photo size is worked out twice, once from the width and once from the height through the
 * configured aspect ratio, and the smaller result is used so that the whole grid fits both ways.
 * The spacing tokens are resolved from the app theme at composition. Each grid callback forwards
 * an index, or a pair of indices, to the action sink as a TelmeLixReviewEvent.
 */
package app.telmelix.review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telmelix.navigation.ActionSink
import app.design.AppTheme2
import app.photogrid.ReorderablePhotoGrid
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewContent.GridHorizontalPadding
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent.CellPadding
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent.ItemSpacing

@Composable
fun TelmeLixReviewContent(
    state: TelmeLixReviewState,
    actionSink: ActionSink,
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            contentAlignment = Alignment.Center
        ) {
            // An unbounded side counts as zero, and every later maxOf then clamps the sizes to
            // zero instead of letting them grow without limit.
            val availableWidthDp = if (constraints.hasBoundedWidth) maxWidth.value else 0f
            val availableHeightDp = if (constraints.hasBoundedHeight) maxHeight.value else 0f
            // The ratio is width over height, since a photo's width is later taken as its height
            // times this value.
            val aspectRatio = state.photoUploadConfiguration.aspectRatio.value.toFloat()
            val interPhotoGap = AppTheme2.spacing.resolveSpacing(ItemSpacing)
            val cellPadding = AppTheme2.spacing.resolveSpacing(CellPadding)
            val horizontalPadding = AppTheme2.spacing.resolveSpacing(GridHorizontalPadding)

            // Calculate width-based max photo size
            val gridAvailableWidth = maxOf(availableWidthDp - (horizontalPadding * 2), 0f)
            // For example, a width of 360 with horizontal padding 16, cell padding 4 and a gap of
            // 8 leaves 328, and (328 - 8 - 8 - 16) / 3 gives about 101.3 per photo.
            val maxPhotoWidthFromWidth = maxOf((gridAvailableWidth - (cellPadding * 2) - (interPhotoGap * 2)) / 3f, 0f)

            // Calculate height-based max photo size
            // For a 3x2 grid: 2 rows, so height needs space for 2 photo heights + spacing
            val singlePhotoHeightFromHeight = maxOf((availableHeightDp - interPhotoGap - (cellPadding * 2)) / 2f, 0f)
            // With the same tokens, a height of 400 gives (400 - 8 - 8) / 2 = 192, and a ratio of
            // 0.75 turns that into a width of 144, so the width limit of 101.3 wins.
            val singlePhotoWidthFromHeight = singlePhotoHeightFromHeight * aspectRatio

            // Use whichever constraint is smaller (more restrictive)
            val maxPhotoWidth = minOf(maxPhotoWidthFromWidth, singlePhotoWidthFromHeight)

            // A ratio of zero or less cannot be divided by, so the height limit is used directly.
            val maxPhotoHeight = if (aspectRatio > 0f) maxPhotoWidth / aspectRatio else singlePhotoHeightFromHeight

            // These are absolute dp totals, not percentages; in the example 3 × 101.3 + 16 + 8
            // gives 328.
            val baseWidthPct = (3f * maxPhotoWidth) + (interPhotoGap * 2) + (cellPadding * 2)
            val baseHeightPct = (maxPhotoHeight * 2) + interPhotoGap + (cellPadding * 2)

            // Calculate the final grid height and width
            val finalGridHeight = baseHeightPct.dp
            // Only the width is capped to the space left after padding, and the height is used as
            // computed.
            val finalGridWidth = minOf(gridAvailableWidth, baseWidthPct).dp

            ReorderablePhotoGrid(
                photos = state.slots,
                config = state.photoUploadConfiguration,
                onPhotoTapped = actionSink::dispatchSelectPhoto,
                onRemovePhotoTapped = actionSink::dispatchRemovePhoto,
                onMovePhoto = actionSink::dispatchMovePhoto,
                onAddMorePhotosTapped = actionSink::dispatchReset,
                canRemovePhotos = state.canRemovePhotos,
                modifier = Modifier.padding(horizontal = horizontalPadding.dp).width(finalGridWidth).height(finalGridHeight),
                maxPhotoHeight = maxPhotoWidth.dp
            )
        }

        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        }
    }
}

private fun ActionSink.dispatchSelectPhoto(index: Int) = onAction(TelmeLixReviewEvent.PhotoTapped(index))

private fun ActionSink.dispatchRemovePhoto(index: Int) = onAction(TelmeLixReviewEvent.RemovePhotoTapped(index))

/**
 * Always returns true once the move event has been sent, whatever the receiver does with it.
 */
private fun ActionSink.dispatchMovePhoto(
    fromIndex: Int,
    toIndex: Int,
) = true.also { onAction(TelmeLixReviewEvent.PhotoMoved(fromIndex, toIndex)) }

private fun ActionSink.dispatchReset() = onAction(TelmeLixReviewEvent.AddMorePhotosTapped)
