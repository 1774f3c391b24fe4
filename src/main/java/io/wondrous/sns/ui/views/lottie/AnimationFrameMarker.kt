/*
 * Ties one Lottie marker to a single frame and boundary, so that a marker's start and its end can
 * be queued as separate events. Equality and hashing cover all three fields.
 */
package io.wondrous.sns.ui.views.lottie

import com.airbnb.lottie.model.Marker

class AnimationFrameMarker(val marker: Marker, val frame: Float, val boundary: MarkerBoundary) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationFrameMarker) return false

        if (marker != other.marker) return false
        // compareTo is used rather than ==, so NaN matches NaN and 0.0 differs from -0.0, which
        // agrees with Float.hashCode below.
        if (frame.compareTo(other.frame) != 0) return false
        if (boundary != other.boundary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marker.hashCode()
        result = 31 * result + frame.hashCode()
        result = 31 * result + boundary.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationFrameMarker(marker=$marker, frame=$frame, boundary=$boundary)"
    }
}
