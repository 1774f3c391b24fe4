/*
 * Receives an FuFaceDetectionEvent each time FaceTracker's found-or-lost state changes.
 */
package com.faceunity

interface FaceDetectionListener {
    fun onFaceDetectionPerformed(event: FuFaceDetectionEvent)
}
