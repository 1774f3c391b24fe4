/*
 * Describes one video frame's face detection result: the frame size plus a list of FaceInfo boxes,
 * each with a position, size, percent and distance value. Both classes define value equality, so
 * two events built from the same numbers compare and hash alike and can be deduplicated or used as
 * map keys.
 */
package com.meetme.broadcast.event

/**
 * Reports the faces detected in a video frame.
 */
class FaceDetectionEvent(
    val imageWidth: Int,
    val imageHeight: Int,
    val faces: List<FaceInfo>
) : StreamingEvent {

    /**
     * Evaluated once at construction, so it reflects whether the list was empty at that moment and
     * does not follow later changes to a list that is mutable underneath.
     */
    val faceDetected = faces.isNotEmpty()

    /**
     * Plain value holder for one detected face; equals and hashCode below cover all six fields.
     */
    class FaceInfo(
        val faceX: Int,
        val faceY: Int,
        val faceWidth: Int,
        val faceHeight: Int,
        val percent: Float,
        val distance: Int
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FaceInfo) return false

            if (faceX != other.faceX) return false
            if (faceY != other.faceY) return false
            if (faceWidth != other.faceWidth) return false
            if (faceHeight != other.faceHeight) return false
            // percent is the only Float field and is compared with compareTo rather than ==;
            // hashCode pairs it with percent.hashCode().
            if (percent.compareTo(other.percent) != 0) return false
            if (distance != other.distance) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with multiplier 31, wrapping silently on
            // overflow; e.g. x=1, y=2 and all others 0 gives 1, 33, 1023, 31713, 983103, 30476193.
            var result = faceX
            result = 31 * result + faceY
            result = 31 * result + faceWidth
            result = 31 * result + faceHeight
            result = 31 * result + percent.hashCode()
            result = 31 * result + distance
            return result
        }

        override fun toString(): String {
            return "FaceInfo(x=$faceX, y=$faceY, width=$faceWidth, height=$faceHeight, percent=$percent, distance=$distance)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceDetectionEvent) return false

        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        // List equality is element by element in order, using FaceInfo.equals, so the same faces
        // in a different order make the events unequal.
        if (faces != other.faces) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageWidth
        result = 31 * result + imageHeight
        result = 31 * result + faces.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaceDetectionEvent(imageWidth=$imageWidth, imageHeight=$imageHeight, faces=$faces)"
    }
}
