/*
 * Turns per-frame face tracking results into found and lost events for a FaceDetectionListener.
 * processFrame skips early frames, runs trackFace, reads the face rectangle with fetchFaceRect and
 * compares the face's share of the frame area with frameOccupiedPercentage. A large enough face
 * goes to notifyFaceFound and anything else goes to notifyFaceLost. Both share state and
 * missingFrameCount, so the listener hears only transitions, and a loss is reported only after
 * enough missed frames.
 */
package com.faceunity

import com.faceunity.wrapper.faceunity

open class FaceTracker(
    private val initialFramesCountThreshold: Int,
    private val allowedFaceMissingFrames: Int,
    private val frameOccupiedPercentage: Float,
    private val faceDetectionListener: FaceDetectionListener
) {

    // 0 - tracking initiation
    // 1 - face has been found
    // 2 - face has been lost
    private var state: Int = 0
    /**
     * This counter is reset only when a found event fires, so lost frames add up from the last
     * found event rather than only consecutively.
     */
    private var missingFrameCount: Int = 0

    /**
     * A rect of [0,0,200,300] in a 640x480 frame gives 60000 / 307200 * 100, about 19.5.
     */
    open fun calculateFacePercentage(faceInfoArray: FloatArray, frameWidth: Int, frameHeight: Int): Float {
        return getFaceWidth(faceInfoArray) * getFaceHeight(faceInfoArray) / (frameWidth * frameHeight) * 100
    }

    /**
     * Both size helpers throw unless the array holds exactly 4 values. Indices 0 and 2 are the
     * horizontal edges, and 1 and 3 are the vertical edges.
     */
    private fun getFaceHeight(faceInfoArray: FloatArray): Float {
        if (faceInfoArray.size != 4) throw IllegalArgumentException("Array must have a size of 4")
        return faceInfoArray[3] - faceInfoArray[1]
    }

    private fun getFaceWidth(faceInfoArray: FloatArray): Float {
        if (faceInfoArray.size != 4) throw IllegalArgumentException("Array must have a size of 4")
        return faceInfoArray[2] - faceInfoArray[0]
    }

    private fun getHalfFaceWidth(faceInfoArray: FloatArray): Float {
        return getFaceWidth(faceInfoArray) / 2f
    }

    private fun getHalfFaceHeight(faceInfoArray: FloatArray): Float {
        return getFaceHeight(faceInfoArray) / 2f
    }

    // return TRUE if face found
    open fun fetchFaceRect(faceInfoArray: FloatArray): Boolean {
        // Fills faceInfoArray in place and reports success only when the call returns exactly 1.
        val fuGetFaceInfo = faceunity.fuGetFaceInfo(0, "face_rect", faceInfoArray)
        return fuGetFaceInfo == 1
    }

    private fun notifyFaceLost(frameWidth: Int, frameHeight: Int) {
        // Every lost frame is counted, even while already lost. The event fires once, when the
        // count reaches allowedFaceMissingFrames while in state 0 or 1.
        missingFrameCount++
        if (missingFrameCount >= allowedFaceMissingFrames && (state == 0 || state == 1)) {
            state = 2
            faceDetectionListener.onFaceDetectionPerformed(
                FuFaceDetectionEvent(frameWidth, frameHeight))
        }
    }

    private fun notifyFaceFound(frameWidth: Int, frameHeight: Int, faceInfoArray: FloatArray, percentage: Float) {
        // Fires only on entering state 1, so repeated found frames send nothing. x and y are set
        // to half the face width and height.
        if (state == 0 || state == 2) {
            state = 1
            missingFrameCount = 0
            faceDetectionListener.onFaceDetectionPerformed(
                FuFaceDetectionEvent(
                    frameWidth,
                    frameHeight,
                    listOf(
                        FuFaceInfo(
                            width = getFaceWidth(faceInfoArray),
                            height = getFaceHeight(faceInfoArray),
                            x = getHalfFaceWidth(faceInfoArray),
                            y = getHalfFaceHeight(faceInfoArray),
                            percent = percentage
                        )
                    )
                )
            )
        }
    }

    // return true if tracking is good
    open fun trackFace(
        img: ByteArray,
        flags: Int,
        frameWidth: Int,
        frameHeight: Int,
    ): Boolean {
        faceunity.fuTrackFace(img, flags, frameWidth, frameHeight)
        return faceunity.fuIsTracking() > 0
    }

    fun processFrame(
        frameId: Int,
        img: ByteArray,
        flags: Int,
        frameWidth: Int,
        frameHeight: Int,
    ): Boolean {
        // Frames up to and including the threshold are not tracked and return false; with a
        // threshold of 5, ids 1 to 5 are skipped.
        if (frameId <= initialFramesCountThreshold) {
            return false
        }

        if (trackFace(img, flags, frameWidth, frameHeight)) {
            val faceInfo = FloatArray(4)
            if (fetchFaceRect(faceInfo)) {
                val facePercent = calculateFacePercentage(faceInfo, frameWidth, frameHeight)
                // The comparison is strictly greater, so a face exactly at the threshold counts as
                // lost.
                if (facePercent > frameOccupiedPercentage) {
                    notifyFaceFound(frameWidth, frameHeight, faceInfo, facePercent)
                } else {
                    notifyFaceLost(frameWidth, frameHeight)
                }
            } else {
                notifyFaceLost(frameWidth, frameHeight)
            }
        } else {
            notifyFaceLost(frameWidth, frameHeight)
        }

        // Returns true for every tracked frame, whether or not a face was found.
        return true
    }
}
