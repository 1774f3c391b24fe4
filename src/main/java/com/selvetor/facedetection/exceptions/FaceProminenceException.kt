package com.selvetor.facedetection.exceptions

/**
 * Exception is thrown when a face is not a central subject of the photo.
 */
class FaceProminenceException(override val message: String?) : Exception(message)
