/*
 * Receives counted photo events for add, remove, move, select, crop and the upload stages, plus
 * flow completion and a metadata event.
 */
package telmelix.review

interface TelmeLixAnalytics {
    fun trackAddPhotos(numberOfPhotos: Int)

    fun trackRemovePhotos(numberOfPhotos: Int)

    fun trackMovePhotos(numberOfPhotos: Int)

    fun trackSelectPhotos(numberOfPhotos: Int)

    fun trackFlowCompleted()

    /**
     * The default ignores metadata and just calls trackFlowCompleted.
     */
    fun trackWithMetadata(metadata: Map<String, Any>) {
        trackFlowCompleted()
    }

    fun trackPhotoCropped(numberOfPhotos: Int)

    fun trackEvent(metadata: Map<String, Any>)

    fun trackUploadStarted(numberOfPhotos: Int)

    fun trackUploadCompleted(numberOfPhotos: Int)

    fun trackUploadFailed(numberOfPhotos: Int)
}
