package com.aa.swipe.v3.design.components.profile.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Fraction of the expanded header height that must be scrolled before the pinned header counts as visible
private const val PINNED_HEADER_FADE_IN_OFFSET = 0.7f

/**
 * A scaffold composable with a parallax expanded header that scrolls with content,
 * and a pinned header on top of the content.
 *
 * The layout structure:
 * - Content (body, including the pinned header) is measured and placed first
 * - Expanded header is placed at the negative scroll offset and fades out while scrolling
 *
 * @param listState The scroll state of the main content.
 * @param modifier Modifier for the root container.
 * @param drawContentAboveExpandedHeader If true, the expanded header is drawn beneath the content.
 * @param expandedHeader The expanded header composable that scrolls with content.
 * @param pinnedHeader The pinned header composable.
 *   Receives a boolean parameter indicating whether the pinned header is currently visible.
 * @param content The main body content composable. Receives the top padding still covered by the expanded header.
 */
@Composable
fun ParallaxHeaderScaffold(
    listState: LazyListState,
    modifier: Modifier = Modifier,
    drawContentAboveExpandedHeader: Boolean = false,
    expandedHeader: @Composable () -> Unit,
    pinnedHeader: @Composable (isExpandedHeaderOffScreen: Boolean) -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Starts at 0, so the first pass reserves no pinned-header space until onSizeChanged reports a
    // real height.
    var pinnedHeaderHeightPx by remember { mutableIntStateOf(0) }

    // Layer the expanded header is recorded into
    val expandedHeaderLayer = rememberGraphicsLayer()

    // Track scroll offset as State to avoid recomposition
    var headerScrollOffset by remember { mutableFloatStateOf(0f) }
    // Fully opaque until the first measure pass computes the fade.
    var headerClipOffset by remember { mutableFloatStateOf(1f) }

    SubcomposeLayout(
        modifier = if (drawContentAboveExpandedHeader) {
            modifier.drawWithContent {
                // Recorded expanded header, drawn beneath the content
                translate(top = -headerScrollOffset) {
                    expandedHeaderLayer.alpha = headerClipOffset
                    drawLayer(expandedHeaderLayer)
                }

                drawContent()
            }
        } else modifier
    ) { constraints ->
        val headerConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)

        val expandedHeaderPlaceable = subcompose("ExpandedHeader") {
            // The Box records the header into the layer instead of drawing it in place, so the
            // root can draw it beneath the content.
            if (drawContentAboveExpandedHeader) {
                // Only record into the layer; the root draws it
                Box(
                    modifier = Modifier.drawWithContent {
                        expandedHeaderLayer.record {
                            this@drawWithContent.drawContent()
                        }
                    }
                ) {
                    expandedHeader()
                }
            } else {
                expandedHeader()
            }
        }.firstOrNull()?.measure(headerConstraints)

        val expandedHeaderHeightPx = expandedHeaderPlaceable?.height?.toFloat() ?: 0f
        // Guards the px-to-dp divisions below against a zero density.
        val safeDensity = density.coerceAtLeast(0.001f)
        val expandedHeaderHeightDp = (expandedHeaderHeightPx / safeDensity).dp

        // Past the first item the expanded header counts as fully scrolled away
        val scrollOffset = if (listState.firstVisibleItemIndex == 0) {
            listState.firstVisibleItemScrollOffset.toFloat()
        } else {
            expandedHeaderHeightPx
        }

        // Written during measure and read only inside drawWithContent, so scrolling redraws the
        // recorded header without recomposing.
        headerScrollOffset = scrollOffset
        // Header 400px scrolled 100px gives alpha 0.75, and 400px or more gives 0. An empty header
        // stays transparent.
        headerClipOffset = if (expandedHeaderHeightPx > 0f) {
            (1f - scrollOffset / expandedHeaderHeightPx).coerceIn(0f, 1f)
        } else {
            0f
        }

        val contentPlaceable = subcompose("Content") {
            Box(modifier = Modifier.fillMaxSize()) {
                // Visible from 70% of the header height onward, for example from 280px for a 400px
                // header.
                val isPinnedHeaderVisible = scrollOffset >= expandedHeaderHeightPx * PINNED_HEADER_FADE_IN_OFFSET
                // While hidden in this mode, no space is reserved, so the content starts right at
                // the top over the header.
                val pinnedHeaderHeight = if (drawContentAboveExpandedHeader && !isPinnedHeaderVisible) {
                    0.dp
                } else {
                    (pinnedHeaderHeightPx / safeDensity).dp
                }

                // Capped at the header height, so a tall pinned header never pushes content below
                // the expanded header.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = minOf(pinnedHeaderHeight, expandedHeaderHeightDp))
                ) {
                    // Header 200dp and pinned 56dp give 144dp. The value is never negative.
                    content(PaddingValues(top = (expandedHeaderHeightDp - pinnedHeaderHeight).coerceAtLeast(0.dp)))
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .onSizeChanged { size ->
                            if (size.height > 0) {
                                // Zero heights are ignored, so an empty pinned header keeps the
                                // last known space.
                                pinnedHeaderHeightPx = size.height
                            }
                        }
                ) {
                    pinnedHeader(isPinnedHeaderVisible)
                }
            }
        }.first().measure(constraints)

        // Only the content sets the size. The expanded header may overflow it.
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)

            if (drawContentAboveExpandedHeader) {
                // Placed for position only. Its pixels come from the layer drawn by the root.
                expandedHeaderPlaceable?.placeRelative(0, (-scrollOffset).roundToInt())
            } else {
                // Placed after the content, so it draws on top. Alpha is applied in the layer,
                // with no re-measure.
                expandedHeaderPlaceable?.placeRelativeWithLayer(0, (-scrollOffset).roundToInt()) {
                    alpha = headerClipOffset
                }
            }
        }
    }
}
