package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Manages the dimming effect and cutout bounds for the swipe UI.
 *
 * This class acts as a central state holder for the [dimModifier] and [cutoutModifier],
 * managing the shared animation progress, the container's absolute position, and the
 * registration of cards that act as "cutouts" (transparent areas) in the dimmed overlay.
 *
 * It is typically obtained via [rememberSwipeableDimState] at the container level
 * and provided down to children via [LocalSwipeableDimState].
 *
 * @param dimColor The base color used for the backdrop scrim. The alpha channel defines
 * the maximum opacity reached when progress is 1f.
 */
@Stable
class SwipeableDimState(
    private val dimColor: Color,
) {
    /**
     * Alpha is forced to 1, so currentDimColor's alpha comes only from progress times
     * dimColor.alpha.
     */
    private val opaqueDimColor = dimColor.copy(alpha = 1f)

    /**
     * The absolute position of the dim container in the root coordinate system.
     *
     * Uses [Offset.Companion.Unspecified] as a sentinel value when not yet positioned.
     */
    var containerPositionInRoot: Offset by mutableStateOf(Offset.Companion.Unspecified)
        private set

    /**
     * Map of all currently registered content bounds, keyed by their owner.
     *
     * Bounds are stored in root coordinates and moved into container-local
     * coordinates in draw phase.
     */
    private val boundsInRoot = mutableStateMapOf<Any, Rect>()

    /** Map of cutout shapes owned by each registered content container. */
    private val cutoutShapes = mutableStateMapOf<Any, Shape>()

    /** Map of cutout rotation values owned by each registered content container. */
    private val cutoutRotations = mutableStateMapOf<Any, Float>()

    /**
     * The current alpha progress of the dim effect. Ranges from 0.0 (transparent) to 1.0.
     *
     * This is primarily driven by [updateProgress].
     */
    var progress: Float by mutableFloatStateOf(0f)
        private set

    /**
     * The current alpha progress scaled down by the base [dimColor]'s alpha.
     */
    val dimAlpha: Float
        get() = progress * dimColor.alpha

    /**
     * Example: with a dimColor alpha of 0.6 and progress 0.5, the scrim alpha is 0.3.
     */
    val currentDimColor: Color
        get() = opaqueDimColor.copy(alpha = progress * dimColor.alpha)

    /** The identifier of the owner currently driving the dim. */
    private var owner: Any? = null

    /**
     * This is a single-entry cache of the last built cutout path. These are plain fields, not
     * snapshot state, so updating them never triggers a redraw. Density is not part of the key.
     */
    private var cachedPath: Path? = null
    private var cachedCutout: Rect? = null
    private var cachedShape: Shape? = null
    private var cachedRotation: Float = 0f
    private var cachedLayoutDirection: LayoutDirection? = null

    fun createCutoutPath(
        cutout: Rect,
        shape: Shape,
        rotationDegrees: Float,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Path {
        // Reuse the previous path while cutout, shape, rotation and layout direction all compare
        // equal, so repeated draws with the same inputs build no new Path.
        cachedPath?.let { path ->
            if (cachedCutout == cutout &&
                cachedShape == shape &&
                cachedRotation == rotationDegrees &&
                cachedLayoutDirection == layoutDirection
            ) {
                return path
            }
        }

        // The outline is built at the origin from the size alone, so it must be translated to the
        // cutout's top-left afterwards.
        val outline = shape.createOutline(cutout.size, layoutDirection, density)
        val path = Path()
        when (outline) {
            is Outline.Generic -> path.addPath(outline.path)
            is Outline.Rectangle -> path.addRect(outline.rect)
            is Outline.Rounded -> path.addRoundRect(outline.roundRect)
        }

        // Move path from local outline space to the cutout's position
        path.translate(cutout.topLeft)

        // Translating to the center, rotating and translating back rotates the path about the
        // cutout's own center, not the container origin.
        if (rotationDegrees != 0f) {
            val matrix = Matrix()
            matrix.translate(
                x = cutout.center.x,
                y = cutout.center.y,
            )
            matrix.rotateZ(rotationDegrees)
            matrix.translate(
                x = -cutout.center.x,
                y = -cutout.center.y,
            )
            path.transform(matrix)
        }

        cachedPath = path
        cachedCutout = cutout
        cachedShape = shape
        cachedRotation = rotationDegrees
        cachedLayoutDirection = layoutDirection

        return path
    }

    /**
     * This drops all three registrations for the owner. If that owner was driving the dim,
     * progress also returns to 0.
     */
    fun remove(owner: Any) {
        boundsInRoot.remove(owner)
        cutoutShapes.remove(owner)
        cutoutRotations.remove(owner)
        releaseOwner(owner)
    }

    /**
     * Gets the bounds of the content owner currently driving the dimming.
     *
     * @return The [Rect] in root coordinates, or null if no owner is active.
     */
    val activeBoundsInRoot: Rect?
        get() = owner?.let { boundsInRoot[it] }

    /**
     * This is 0 when there is no owner or the owner never registered a rotation.
     */
    val activeRotationDegrees: Float
        get() = owner?.let { cutoutRotations[it] } ?: 0f

    val activeCutoutShape: Shape
        get() = owner?.let { cutoutShapes[it] } ?: DEFAULT_CUTOUT_SHAPE

    /**
     * Updates the absolute position of the dim container.
     *
     * Called from [dimModifier] once the container is positioned.
     */
    fun updateContainerPosition(position: Offset) {
        containerPositionInRoot = position
    }

    /**
     * Updates the dimming alpha of the overlay.
     */
    fun updateDimProgress(progress: Float) {
        // This bypasses ownership checks and does not clamp, so values outside 0..1 are stored as
        // given.
        this.progress = progress
    }

    /**
     * Registers the alpha progress for a specific [owner].
     *
     * If [progress] is 0 or less, the owner is cleared. If another owner is already active,
     * the update is ignored.
     * @param owner The unique identifier of the dragging content.
     * @param progress The current alpha progress (0.0 to 1.0).
     */
    fun updateProgress(owner: Any, progress: Float) {
        // Owners are compared by identity (===), so an equal but distinct object is treated as
        // another owner. A non-positive value from a non-owner changes nothing. The first positive
        // update claims ownership until it is released.
        if (progress <= 0f) {
            releaseOwner(owner)
        } else if (this.owner == null || this.owner === owner) {
            this.owner = owner
            updateDimProgress(progress)
        }
    }

    /**
     * Releases the drag state for a specific [owner].
     *
     * The state is only reset if [owner] is the current owner.
     */
    private fun releaseOwner(owner: Any) {
        if (this.owner === owner) {
            this.owner = null
            updateDimProgress(0f)
        }
    }

    /**
     * Registers the root-coordinate bounds, shape and rotation of a content container to "cut out" from the dim.
     *
     * This should be used on the containers holding content that should remain visible
     * while the rest of the screen is dimmed.
     */
    fun updateBounds(
        owner: Any,
        positionInRoot: Offset,
        size: Size,
        shape: Shape,
        rotationDegrees: Float,
    ) {
        // Writes to the state maps invalidate the draw that reads them, so each map is written
        // only when its value actually changed.
        val currentBounds = boundsInRoot[owner]
        if (currentBounds == null ||
            currentBounds.topLeft != positionInRoot ||
            currentBounds.size != size
        ) {
            boundsInRoot[owner] = Rect(offset = positionInRoot, size = size)
        }
        // The shape is compared by reference, so a new but equal shape instance still causes a
        // write.
        if (cutoutShapes[owner] !== shape) {
            cutoutShapes[owner] = shape
        }
        if (cutoutRotations[owner] != rotationDegrees) {
            cutoutRotations[owner] = rotationDegrees
        }
    }
}
