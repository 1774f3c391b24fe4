/*
 * Turns photo-editing screen callbacks from PhotoCountListener into analytics events, each sent
 * with the current photo count as its only parameter. User actions (taps, the reorder drag, the
 * Smart Sort toggles, the blocked removal) go to EventTracker.track through logTapEvent. Screens,
 * drawers, error displays and resolutions go to EventTracker.onOpened through logViewEvent. The
 * class keeps no state beyond the tracker, so callbacks may arrive in any order.
 */
package app.consent.state

import app.analytics.EventTracker

class PhotoEditAnalytics(
  private val trackingRepository: EventTracker
) : PhotoCountListener {

  /**
   * The key is fixed here, so every event from this class reports the count under the same
   * parameter name.
   */
  private fun photoCountParams(numberOfPhotos: Int): Map<String, Any> {
    return mapOf("numberOfPhotos" to numberOfPhotos)
  }

  /**
   * Which helper an override uses decides which tracker method receives the event, so moving an
   * event between helpers changes how it is recorded.
   */
  private fun logTapEvent(eventName: String, numberOfPhotos: Int) {
    trackingRepository.track(eventName, photoCountParams(numberOfPhotos))
  }

  /**
   * Used for things that appear or get resolved rather than for user gestures.
   */
  private fun logViewEvent(eventName: String, numberOfPhotos: Int) {
    trackingRepository.onOpened(eventName, photoCountParams(numberOfPhotos))
  }

  // Screen lifecycle
  override fun onPhotosScreenViewed(numberOfPhotos: Int) {
    // This one is sent through logViewEvent.
    logViewEvent("photosprofileedit_viewed", numberOfPhotos)
  }

  override fun onEditPhotosTapped(numberOfPhotos: Int) = logTapEvent("photos_edit_profileedit_tapped", numberOfPhotos)
  override fun onAddPhotosTapped(numberOfPhotos: Int) = logTapEvent("photos_add_profileedit_tapped", numberOfPhotos)
  override fun onDeletePhotoTapped(numberOfPhotos: Int) = logTapEvent("photos_delete_profileedit_tapped", numberOfPhotos)
  override fun onPhotosReorderDragged(numberOfPhotos: Int) = logTapEvent("photos_reorder_profileedit_dragged", numberOfPhotos)
  override fun onMinimumPhotosDrawerShown(numberOfPhotos: Int) = logViewEvent("minimumphotos_profileedit_drawer_shown", numberOfPhotos)
  override fun onMinimumPhotosReplaceTapped(numberOfPhotos: Int) = logTapEvent("minimumphotos_profileedit_replace_tap", numberOfPhotos)
  override fun onMinimumPhotosCancelTapped(numberOfPhotos: Int) = logTapEvent("minimumphotos_profileedit_cancel_tap", numberOfPhotos)
  override fun onPrimaryPhotoErrorDisplayed(numberOfPhotos: Int) = logViewEvent("profileedit_primaryphotoerror_displayed", numberOfPhotos)
  override fun onPrimaryPhotoErrorTapped(numberOfPhotos: Int) = logTapEvent("profileedit_primaryphotoerror_tapped", numberOfPhotos)
  /**
   * Resolution events are logged as views even though no screen opens.
   */
  override fun onPrimaryPhotoErrorResolved(numberOfPhotos: Int) = logViewEvent("profileedit_primaryphotoerror_resolved", numberOfPhotos)
  override fun onTooSmallErrorDisplayed(numberOfPhotos: Int) = logViewEvent("photosprofileedit_toosmallerror_displayed", numberOfPhotos)

  /**
   * Logged through the tap helper, although it records a blocked removal rather than a plain tap.
   */
  override fun onPhotoRemoveBlockedByMinimum(numberOfPhotos: Int) = logTapEvent("photo_remove_minimum_profileedit_blocked", numberOfPhotos)
  override fun onPrimaryPhotoError6Displayed(numberOfPhotos: Int) = logViewEvent("profileedit_primaryphotoerror6_displayed", numberOfPhotos)
  override fun onPrimaryPhotoError6Tapped(numberOfPhotos: Int) = logTapEvent("profileedit_primaryphotoerror6_tapped", numberOfPhotos)
  override fun onPrimaryPhotoError6Resolved(numberOfPhotos: Int) = logViewEvent("profileedit_primaryphotoerror6_resolved", numberOfPhotos)

  // Smart Sort toggle
  override fun onSmartSortToggledOff(numberOfPhotos: Int) = logTapEvent("norvarel_smartsort_toggle_off", numberOfPhotos)
  /**
   * Both toggle directions share the tap helper and differ only in event name.
   */
  override fun onSmartSortToggledOn(numberOfPhotos: Int) = logTapEvent("norvarel_smartsort_toggle_on", numberOfPhotos)

  // Duplicate photos
  override fun onDuplicatePhotosDisplayed(numberOfPhotos: Int) = logViewEvent("photos_duplicate_profileedit_displayed", numberOfPhotos)

  // Upload failure/retry
  override fun onUploadErrorDisplayed(numberOfPhotos: Int) = logViewEvent("profileedit_uploadphotoerror_displayed", numberOfPhotos)
  override fun onUploadErrorRetryTapped(numberOfPhotos: Int) = logTapEvent("profileedit_uploadphotoerror_retry_tapped", numberOfPhotos)
  /**
   * A successful retry is logged as a view, while the retry and delete taps around it are logged
   * as taps.
   */
  override fun onUploadErrorRetrySucceeded(numberOfPhotos: Int) = logViewEvent("profileedit_uploadphotoerror_retry_success", numberOfPhotos)
  override fun onUploadErrorRetryDeleteTapped(numberOfPhotos: Int) = logTapEvent("profileedit_uploadphotoerror_retry_delete", numberOfPhotos)
}
