package app.telmelix.upload

/**
 * Why an upload ended without success, as recorded in an upload outcome row; [reason] is the code
 * stored there and reported in the batch failure analytics.
 */
enum class FailureRecord(val reason: String) {
    HTTP_ERROR("http_error"),
    NETWORK_ERROR("network_error"),
    STORAGE_ERROR("storage_error"),
    UNKNOWN_ERROR("unknown_error"),
    REJECTED_DUPLICATE("rejected_duplicate"),
    REJECTED_BAD_PHOTO("rejected_bad_photo"),
    REJECTED_COLLECTION_FULL("rejected_collection_full"),
    REJECTED_FAILED_URL_FETCH("rejected_failed_url_fetch"),
    REJECTED_OTHER("rejected_other"),
    ENQUEUE_FAILED("enqueue_failed"),
    NOT_ENQUEUED("not_enqueued");

    fun reasonCode(): String = reason
}
