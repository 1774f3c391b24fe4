package com.selvetor.facedetection.exceptions

/**
 * Exceptions for the various states where the image is unusable
 */
class InvalidImageException(override val message: String?) : Exception(message)
