/*
 * Forwards photo review analytics to an EventTracker, with one fixed event name per method, sent
 * through the tracker's onOpened, onClosed, onHidden or track call. Methods taking a count wrap it
 * in a one-entry map built by buildPhotoCountParams, while methods taking a map pass the caller's
 * map through unchanged. The only state held is the tracker reference.
 */
package telmelix.review

import app.analytics.EventTracker

public open class PhotoReviewAnalytics(
  trackingRepository: EventTracker
) : TelmeLixAnalytics {

  private val tracker = trackingRepository

  public override fun trackAddPhotos(numberOfPhotos: Int) {
    tracker.onOpened(
      eventName = "photosonboarding_toosmallerror_displayed",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackRemovePhotos(numberOfPhotos: Int) {
    tracker.onClosed(
      eventName = "photos_finalreviewscreen_viewed",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackMovePhotos(numberOfPhotos: Int) {
    tracker.onOpened(
      eventName = "photos_duplicate_finalreviewscreen_displayed",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackSelectPhotos(numberOfPhotos: Int) {
    tracker.track(
      eventName = "photos_reorder_finalreviewscreen_dragged",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackFlowCompleted() {
    // Sends the success event with no metadata; trackWithMetadata sends the same event name
    // through onOpened with the caller's map.
    tracker.onHidden(eventName = "photos_next_finalreviewscreen_success")
  }

  public override fun trackWithMetadata(metadata: Map<String, Any>) {
    tracker.onOpened(
      eventName = "photos_next_finalreviewscreen_success",
      metadata = metadata
    )
  }

  public override fun trackPhotoCropped(
    numberOfPhotos: Int
  ) {
    tracker.track(
      eventName = "photos_next_finalreviewscreen_tapped",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackEvent(metadata: Map<String, Any>) {
    // The caller's map goes out as is under the failure event, so its keys are whatever the caller
    // chose.
    tracker.onOpened(
      eventName = "photos_next_finalreviewscreen_failure",
      metadata = metadata
    )
  }

  public override fun trackUploadStarted(numberOfPhotos: Int) {
    tracker.track(
      eventName = "photos_add_finalreviewscreen_tapped",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackUploadCompleted(numberOfPhotos: Int) {
    tracker.track(
      eventName = "photos_edit_finalreviewscreen_tapped",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  public override fun trackUploadFailed(numberOfPhotos: Int) {
    tracker.track(
      eventName = "photos_delete_finalreviewscreen_tapped",
      metadata = buildPhotoCountParams(numberOfPhotos)
    )
  }

  /**
   * All count-based events share this key; for example 4 photos yields a map with numberOfPhotos
   * mapped to 4.
   */
  private fun buildPhotoCountParams(numberOfPhotos: Int): Map<String, Any> =
    mapOf("numberOfPhotos" to numberOfPhotos)
}
