package image.target

import coil3.Image

/**
 * Handles the loaded image
 */
 interface Target {
    /**
     * @param result The drawable loaded from the result of a successful request
     */
    fun onSuccess(result: Image){}

    /**
     * @param placeholder The placeholder drawable result
     */
    fun onPlaceholder(placeholder: Image?){}

    /**
     * @param error The error drawable result
     */
    fun onError(error: Image?){}
}
