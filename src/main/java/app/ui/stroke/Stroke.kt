/*
 * Immutable stroke style made of width, miter limit, cap, join and an optional dash effect. Its
 * value equality is written by hand over all five fields.
 */
package app.ui.stroke

import graphics.DashPathEffects
import graphics.LineCap
import graphics.LineJoin

/**
 * Style used for drawing stroke.
 */
class Stroke(
    val width: kotlin.Float = defaultStrokeWidth,
    val miter: kotlin.Float = defaultMiter,
    val cap: LineCap = defaultCap,
    val join: LineJoin = defaultJoin,
    val pathEffect: DashPathEffects? = null
) : CoreValue() {
    /**
     * Constructor defaults, so Stroke() is a zero-width stroke with butt caps, miter joins, miter
     * limit 4 and no dash effect.
     */
    companion object {
        const val defaultStrokeWidth = 0f
        const val defaultMiter = 4f

        val defaultCap: LineCap = LineCap.butt
        val defaultJoin: LineJoin = LineJoin.miter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        return (width == other.width &&
                miter == other.miter &&
                cap == other.cap &&
                join == other.join &&
                pathEffect == other.pathEffect)
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        // pathEffect is nullable; Kotlin's Any?.hashCode() returns 0 for null, so a stroke without
        // a dash effect still hashes.
        result = 31 * result + pathEffect.hashCode()
        return result
    }

    override fun toString() = "Stroke(" +
            "width=$width, " +
            "miter=$miter, " +
            "cap=$cap, " +
            "join=$join, " +
            "pathEffect=$pathEffect)"
}
