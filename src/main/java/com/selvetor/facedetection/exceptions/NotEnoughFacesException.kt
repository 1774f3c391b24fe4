package com.selvetor.facedetection.exceptions

/**
 * Exception is thrown when there are not enough faces in the image.
 */
class NotEnoughFacesException(override val message: String?) : Exception(message)
