package com.selvetor.facedetection.exceptions

/**
 * Exception is thrown when there are too many faces in the image.
 */
class TooManyFacesException(override val message: String?) : Exception(message)
