package image.target

import q5.n_2

/**
 * Handles the loaded image
 */
 interface Target {
    /**
     * @param result The drawable loaded from the result of a successful request
     */
    fun onSuccess(result: n_2){}

    /**
     * @param placeholder The placeholder drawable result
     */
    fun onPlaceholder(placeholder: n_2?){}

    /**
     * @param error The error drawable result
     */
    fun onError(error: n_2?){}
}
