/*
 * Handles the result of submitting a community experience answer by logging info on success and an
 * error otherwise, without reading the response body.
 */
package com.aa.swipe.swipe

import com.aa.swipe.data.RepositoryResponse
import logging.Logger

internal object SubmitAnswerCallback : (RepositoryResponse<Void?>) -> Unit {
    override fun invoke(response: RepositoryResponse<Void?>) {
        if (response.isSuccess) {
            Logger.info("Community experience answer recorded.")
        } else {
            Logger.error("Error occur while recording community experience answer.")
        }
    }
}
