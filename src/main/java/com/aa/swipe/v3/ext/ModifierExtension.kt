package com.aa.swipe.v3.ext

import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.StrokeCap
import android.graphics.Paint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.layer.setOutline
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.design.tokens.DesignTokens
import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken

fun Modifier.trackPosition(): Modifier =
    systemGestureExclusion { coordinates ->
        positionRect(coordinates)
    }

private const val SHIMMER_DURATION_MILLIS = 1200
private const val SKIA_SIGMA_PER_RADIUS = 0.57735f
private const val SKIA_SIGMA_OFFSET = 0.5f

// Spans the full root width across this element's height, in local coordinates.
private fun positionRect(coordinates: LayoutCoordinates): Rect {
    // Negates the x from the first call so the rect starts at the left edge. If x is 40 and the
    // width is 400, the rect spans -40 to 360.
    val left = -coordinates.positionInRoot().x
    return Rect(
        left,
        0f,
        coordinates.findRootCoordinates().size.width + left,
        coordinates.size.height.toFloat(),
    )
}

/**
 * Applies glass morphism effect: blurs this content and draws a semi-transparent tint over it.
 *
 * Uses [DesignTokens.BgBlur.focusedProfile] for the default blur radius.
 *
 * @param blurRadius The blur intensity for the content.
 * @param enabled If true, applies the effect. If false, tint and blur animate to zero.
 */
@Composable
fun Modifier.glassMorphic(
    blurRadius: Dp = DesignTokens.BgBlur.focusedProfile.value.dp,
    enabled: Boolean = true,
): Modifier {
    // When disabled, both the tint alpha and the blur animate to zero instead of snapping off.
    val tintAlpha = animateFloatAsState(
        targetValue = if (enabled) 0.8f else 0f,
    ).value
    val blurRadiusAnimated = animateDpAsState(
        targetValue = if (enabled) blurRadius else 0.dp,
    ).value

    val tintColor = DesignTokens.Color.ModalFocusedProfile.overlay.color

    // The tint is drawn after drawContent, and this modifier comes before blur in the chain. So
    // the tint goes over the already-blurred content and is not blurred itself.
    return this.then(
        Modifier
            .drawWithContent {
                drawGlassLayer(tintColor, tintAlpha, this)
            }
            .blur(blurRadiusAnimated, BlurredEdgeTreatment.Rectangle),
    )
}

private fun drawGlassLayer(
    tintColor: Color,
    tintAlpha: Float,
    drawScope: ContentDrawScope,
) {
    drawScope.drawContent()
    drawScope.drawRect(
        color = tintColor,
        size = drawScope.size,
        alpha = tintAlpha,
    )
}

/**
 * Draws a colored glow around the shape, outside its outline.
 */
fun Modifier.glowShadow(
    color: Color,
    blurRadius: Dp,
    shape: Shape,
): Modifier {
    // Zero offsets center the glow evenly around the shape.
    return applyGlowShadow(this, color, blurRadius, 0f.dp, 0f.dp, shape)
}

/**
 * Calls [onVisible] once, the first time at least [threshold] of this element's height is visible.
 * The flag is reset when [key] changes.
 */
@Composable
fun Modifier.onFirstVisible(
    key: Any?,
    threshold: Float = 0.5f,
    onVisible: () -> Unit,
): Modifier {
    val hasBeenVisible = remember(key) { mutableStateOf(false) }
    return this.onGloballyPositioned { coordinates ->
        checkFirstVisible(threshold, onVisible, hasBeenVisible, coordinates)
    }
}

private var MutableState<Boolean>.hasBeenVisible: Boolean
    get() = value
    set(value) {
        this.value = value
    }

private fun checkFirstVisible(
    threshold: Float,
    onVisible: () -> Unit,
    hasBeenVisible: MutableState<Boolean>,
    coordinates: LayoutCoordinates,
) {
    // This flag is set once and stays set until key changes, because remember(key) then creates a
    // fresh state.
    if (hasBeenVisible.hasBeenVisible) return
    val elementHeight = coordinates.size.height
    // A zero-height element could never reach a share of its height, so it is skipped.
    if (elementHeight <= 0) return
    val bounds = coordinates.boundsInWindow()
    val visibleHeight = bounds.bottom - bounds.top
    // With a height of 200 and a threshold of 0.5, at least 100px must be visible.
    if (visibleHeight >= elementHeight * threshold) {
        // The flag is set before the callback runs, so a re-entrant call cannot fire it twice.
        hasBeenVisible.hasBeenVisible = true
        onVisible()
    }
}

/**
 * Applies a colored drop shadow (glow) around content.
 *
 * Unlike an elevation shadow, this shadow is fully controlled by color, radius, and offset,
 * and is only drawn outside the shape.
 *
 * @param color Shadow color (typically with alpha for blur effect).
 * @param blurRadius Blur radius. Higher = softer, larger glow.
 * @param offsetX Horizontal offset.
 * @param offsetY Vertical offset.
 * @param shape The shape of the shadow.
 */
private fun applyGlowShadow(
    modifier: Modifier,
    color: Color,
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    shape: Shape,
): Modifier {
    // The path and the paint are rebuilt only when the size changes or state read in the cache
    // block changes. Each frame only replays the draw.
    return modifier.drawWithCache {
        buildGlowShadowCache(shape, blurRadius, offsetX, offsetY, color, this)
    }
}

private fun buildGlowShadowCache(
    shape: Shape,
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    color: Color,
    drawScope: CacheDrawScope,
): DrawResult {
    val shadowOutline = shape.createOutline(
        drawScope.size,
        drawScope.layoutDirection,
        drawScope,
    )
    val shadowPath = Path()
    shadowPath.addOutline(shadowOutline)

    val androidPath = shadowPath.asAndroidPath()

    // Converts the blur radius into the sigma expected by the shadow layer.
    val sigma = ((with(drawScope) { blurRadius.toPx() } / 2f - SKIA_SIGMA_OFFSET) / SKIA_SIGMA_PER_RADIUS)
        .coerceAtLeast(0f)

    val paint = Paint().apply {
        setShadowLayer(
            sigma,
            with(drawScope) { offsetX.toPx() },
            with(drawScope) { offsetY.toPx() },
            color.toArgb(),
        )
        // A transparent fill means only the shadow shows, not the path itself.
        this.color = Color.Transparent.toArgb()
    }

    return drawScope.onDrawBehind {
        drawGlowShadowBehind(shadowPath, androidPath, paint, this)
    }
}

private fun drawGlowShadowBehind(
    shadowPath: Path,
    androidPath: android.graphics.Path,
    paint: Paint,
    drawScope: DrawScope,
) {
    // The Difference clip limits the shadow to outside the shape, so translucent content never
    // shows the glow through it.
    drawScope.clipPath(shadowPath, ClipOp.Difference) {
        drawContext.canvas.nativeCanvas.drawPath(androidPath, paint)
    }
}

/**
 * Applies a shimmer loading effect behind this composable.
 *
 * @param shimmerColor Base color of shimmer placeholder.
 * @param highlightColor The highlight color sweeping across.
 * @param durationMillis Duration of one shimmer sweep.
 */
@Composable
fun Modifier.shimmer(
    shimmerColor: ColorToken = DesignTokens.Color.Neutral.outline,
    highlightColor: ColorToken = DesignTokens.Color.Surface.bg,
    durationMillis: Int = SHIMMER_DURATION_MILLIS,
): Modifier {
    val shimmerColorValue = shimmerColor.color
    val highlightColorValue = highlightColor.color

    val transition = rememberInfiniteTransition(label = "shimmer")
    val shimmerProgress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
        ),
        label = "shimmerProgress",
    )

    return this.drawBehind {
        drawShimmerBrush(shimmerColorValue, highlightColorValue, shimmerProgress, this)
    }
}

private fun drawShimmerBrush(
    shimmerColor: Color,
    highlightColor: Color,
    shimmerProgress: Float,
    drawScope: DrawScope,
) {
    val width = drawScope.size.width
    // At progress 0 the gradient starts at -width, and at progress 1 it starts at +width. With a
    // width of 300 and progress 0.5, the gradient runs diagonally from 0 to 300.
    val translateX = -width + (2f * width * shimmerProgress)
    drawScope.drawRect(
        brush = Brush.linearGradient(
            colors = listOf(shimmerColor, highlightColor, shimmerColor),
            start = Offset(translateX, 0f),
            end = Offset(translateX + width, drawScope.size.height),
        ),
    )
}

/**
 * Draws a colored divider line at the bottom edge of this composable.
 *
 * Draw-phase only (never affects layout).
 *
 * @param color Border color.
 * @param thickness Border width. Defaults to 1.dp.
 * @param fullWidth If true, draws the line on top of the content.
 * If false, draws it behind the content.
 */
@Composable
fun Modifier.bottomDivider(
    color: ColorToken = DesignTokens.Color.Neutral.outline,
    thickness: Dp = 1.dp,
    fullWidth: Boolean = false,
): Modifier {
    val dividerBlock: DrawScope.() -> Unit = { drawDividerLine(thickness, color, this) }
    // When fullWidth is set, the line is drawn after the content, so it sits on top of it.
    return if (fullWidth) {
        this.drawWithContent { invokeDrawWithContent(dividerBlock, this) }
    } else {
        this.drawBehind(dividerBlock)
    }
}

private fun drawDividerLine(
    thickness: Dp,
    color: ColorToken,
    drawScope: DrawScope,
) {
    val strokeWidth = with(drawScope) { thickness.toPx() }
    // Centers the stroke half its width above the bottom edge so it stays inside the bounds. At
    // 1dp and density 3 this is a 3px stroke at height - 1.5.
    val y = drawScope.size.height - strokeWidth / 2f
    drawScope.drawLine(
        color = color.color,
        start = Offset(0f, y),
        end = Offset(drawScope.size.width, y),
        strokeWidth = strokeWidth,
    )
}

private fun invokeDrawWithContent(
    block: DrawScope.() -> Unit,
    drawScope: ContentDrawScope,
) {
    drawScope.drawContent()
    drawScope.block()
}

/**
 * Consume all pointer events in the initial pass, preventing them from propagating.
 */
fun Modifier.consumePointerInput(): Modifier =
    this.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass sees events before the children do. This loop runs until the
                // pointerInput coroutine is cancelled.
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }

/**
 * Calls [onClick] when a gesture is released without moving beyond the touch slop.
 * Events are observed and consumed in the initial pass.
 */
internal fun Modifier.clickWithoutConsume(
    onClick: () -> Unit,
): Modifier =
    this.pointerInput(Unit) {
        awaitEachGesture {
            // requireUnconsumed = false starts the gesture even if another handler already
            // consumed the down.
            val down = awaitFirstDown(
                requireUnconsumed = false,
                pass = PointerEventPass.Initial,
            )
            down.consume()

            // Set once the pointer moves beyond the touch slop.
            var isMaterial = false
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val change = event.changes.firstOrNull()

                if (change != null) {
                    // Only the first change is measured against the down position. Once the slop
                    // is exceeded, no click fires for the rest of the gesture.
                    if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
                        isMaterial = true
                    }
                }

                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })

            // This runs only after every pointer has been lifted.
            if (!isMaterial) onClick()
        }
    }

/**
 * Keeps the parent view from intercepting touches while a gesture on this element is in progress.
 */
@Composable
fun Modifier.disallowParentTouchInterception(enabled: Boolean = true): Modifier {
    val view = LocalView.current
    // Keying on enabled restarts the handler when it toggles. When it is false, no gesture is
    // observed.
    return this.pointerInput(enabled) {
        if (!enabled) return@pointerInput
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            view.parent?.requestDisallowInterceptTouchEvent(true)
            // Events are observed but not consumed. The parent may intercept again only after all
            // pointers are up.
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
            } while (event.changes.any { it.pressed })
            view.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}

/**
 * Applies a glow shadow described by a [BoxShadowToken].
 */
fun Modifier.applyShadow(
    shadow: BoxShadowToken,
    shape: Shape,
): Modifier {
    // The token's blur and offsets are taken as dp values.
    return applyGlowShadow(
        this,
        shadow.color.color,
        shadow.blurRadius.dp,
        shadow.offsetX.dp,
        shadow.offsetY.dp,
        shape,
    )
}

/**
 * Draws the elevation shadow of [shape] only outside the shape, so translucent
 * content does not show the shadow through it. Optionally clips the content to [shape].
 */
internal fun Modifier.clippedShadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier {
    var modifier = this
    // A zero or negative elevation draws no shadow. By default clip follows the same check.
    if (elevation > 0.dp) {
        modifier = modifier.drawWithCache {
            buildClippedShadowCache(shape, elevation, ambientColor, spotColor, this)
        }
    }
    return if (clip) modifier.clip(shape) else modifier
}

private fun buildClippedShadowCache(
    shape: Shape,
    elevation: Dp,
    ambientColor: Color,
    spotColor: Color,
    drawScope: CacheDrawScope,
): DrawResult {
    // The layer lives with the cache, so it is reused until the size or the read state changes.
    val layer = drawScope.obtainGraphicsLayer()
    val shadowPath = Path()
    val outline = shape.createOutline(
        drawScope.size,
        drawScope.layoutDirection,
        drawScope,
    )

    layer.setOutline(outline)
    with(drawScope) {
        // Nothing is drawn into the layer; only its outline casts the shadow.
        layer.record { }
    }
    shadowPath.reset()
    shadowPath.addOutline(outline)

    return drawScope.onDrawBehind {
        drawClippedShadow(layer, elevation, ambientColor, spotColor, shadowPath, this)
    }
}

private fun drawClippedShadow(
    layer: GraphicsLayer,
    elevation: Dp,
    ambientColor: Color,
    spotColor: Color,
    shadowPath: Path,
    drawScope: DrawScope,
) {
    // Elevation and colors are applied at draw time, with the elevation converted using the draw
    // scope's density.
    layer.shadowElevation = with(drawScope) { elevation.toPx() }
    layer.ambientShadowColor = ambientColor
    layer.spotShadowColor = spotColor
    // As with the glow shadow, the Difference clip keeps the shadow outside the shape.
    drawScope.clipPath(shadowPath, ClipOp.Difference) {
        drawLayer(layer)
    }
}

// --- Dashed‑line modifier ------------------------------------------------------
@Composable
fun Modifier.dashedDivider(
    color: ColorToken,
    start: (Size) -> Offset,
    end: (Size) -> Offset,
): Modifier = this.drawBehind { drawDashedLine(color, start, end, this) }

private fun drawDashedLine(
    color: ColorToken,
    start: (Size) -> Offset,
    end: (Size) -> Offset,
    drawScope: DrawScope,
) {
    // Dashes are 8dp on and 8dp off, starting at phase 0.
    val dashPath = PathEffect.dashPathEffect(
        floatArrayOf(
            with(drawScope) { 8f.dp.toPx() },
            with(drawScope) { 8f.dp.toPx() },
        ),
        0f,
    )

    drawScope.drawLine(
        color = color.color,
        start = start(drawScope.size),
        end = end(drawScope.size),
        strokeWidth = with(drawScope) { 1f.dp.toPx() },
        cap = StrokeCap.Square,
        pathEffect = dashPath,
    )
}

/**
 * While [enabled] (the content overflows and scrolls itself), scroll the content leaves unused is
 * kept from the parents, so reaching the end of the text does not scroll or drag what is around it.
 */
fun Modifier.contentScrollable(enabled: Boolean): Modifier =
    if (enabled) nestedScroll(ConsumeRemainingScrollConnection) else this

private object ConsumeRemainingScrollConnection : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset = available

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity = available
}
