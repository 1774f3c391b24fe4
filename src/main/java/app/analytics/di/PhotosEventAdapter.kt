/*
 * Translates string ids from the photo flows into AnalyticsEvent values for EventTracker,
 * returning null for any id it does not know. The ids cover profile editing, onboarding, the
 * onboarding entry point, upload errors and the final review screen. Each id is matched by exact
 * string equality against a single when branch, and the class keeps no state between calls.
 */
package app.analytics.di

import analytics.events.AnalyticsEvent

/**
 * A stateless EventAdapter. EventTracker holds it in a set alongside other adapters and uses the
 * first non-null result, so if an id were listed both here and in another adapter, it would be
 * reported by whichever adapter the set yields first.
 */
class PhotosEventAdapter : EventAdapter {
    /**
     * Returning null is the only signal of an unknown id. EventTracker then tries the remaining
     * adapters and drops the event if none of them matches, so an id that is mistyped here, or by
     * a caller, is never reported and raises no error.
     */
    override fun mapEvent(id: String): AnalyticsEvent? {
        // Ids and event names follow different naming schemes, so the target cannot be inferred
        // from the id. For example, photos_onboardingentrypoint_viewed yields PS_WELCOME_VIEWED,
        // photos_add_finalreviewscreen_tapped yields PS_REVIEW_ADD_PHOTOS_TAPPED, and
        // profileedit_uploadphotoerror_retry_delete yields PS_MANAGE_PHOTOS_UPLOAD_ERROR_DELETE.
        // Similar-looking ids lead to separate events: minimumphotos_profileedit_drawer_shown
        // gives PS_MANAGE_PHOTOS_MINIMUM_DRAWER_SHOWN, while
        // photosprofileedit_minimumphotos_drawer_shown gives
        // PS_PROFILEEDIT_MINIMUM_PHOTOS_DRAWER_SHOWN. Matching is case-sensitive, so a new branch
        // must use the exact string the caller sends.
        return when (id) {
            "photosprofileedit_viewed" -> AnalyticsEvent.PS_MANAGE_PHOTOS_VIEWED
            "photosprofileedit_carousel_swipe" -> AnalyticsEvent.PS_PROFILEEDIT_CAROUSEL_SWIPE
            "photosprofileedit_carousel_viewed" -> AnalyticsEvent.PS_PROFILEEDIT_CAROUSEL_VIEWED
            "photos_add_profileedit_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_ADD_TAPPED
            "photo_remove_minimum_profileedit_blocked" -> AnalyticsEvent.PS_MANAGE_PHOTOS_REMOVE_MINIMUM_BLOCKED
            "photos_reorder_profileedit_dragged" -> AnalyticsEvent.PS_MANAGE_PHOTOS_REORDER_DRAGGED
            "photosprofileedit_addmorephotos_tap" -> AnalyticsEvent.PS_PROFILEEDIT_ADD_MORE_PHOTOS_TAP
            "minimumphotos_profileedit_drawer_shown" -> AnalyticsEvent.PS_MANAGE_PHOTOS_MINIMUM_DRAWER_SHOWN
            "minimumphotos_profileedit_replace_tap" -> AnalyticsEvent.PS_MANAGE_PHOTOS_MINIMUM_REPLACE_TAP
            "minimumphotos_profileedit_cancel_tap" -> AnalyticsEvent.PS_MANAGE_PHOTOS_MINIMUM_CANCEL_TAP
            "photos_edit_profileedit_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_EDIT_TAPPED
            "photosprofileedit_caption_tap" -> AnalyticsEvent.PS_PROFILEEDIT_CAPTION_TAP
            "photosprofileedit_caption_save_text_tap" -> AnalyticsEvent.PS_PROFILEEDIT_CAPTION_SAVE_TEXT_TAP
            "photosprofileedit_caption_save_empty_tap" -> AnalyticsEvent.PS_PROFILEEDIT_CAPTION_SAVE_EMPTY_TAP
            "photos_back_profileedit_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_BACK_TAPPED
            "photos_delete_profileedit_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_DELETE_TAPPED
            "photos_add_finalreviewscreen_tapped" -> AnalyticsEvent.PS_REVIEW_ADD_PHOTOS_TAPPED
            "photosprofileedit_remove_tap" -> AnalyticsEvent.PS_PROFILEEDIT_PHOTO_REMOVE_TAP
            "photosprofileedit_remove_minimum_blocked" -> AnalyticsEvent.PS_PROFILEEDIT_PHOTO_REMOVE_MINIMUM_BLOCKED
            "photosprofileedit_removed" -> AnalyticsEvent.PS_PROFILEEDIT_PHOTO_REMOVED
            "photosprofileedit_done_tap" -> AnalyticsEvent.PS_PROFILEEDIT_DONE_TAP
            "photosprofileedit_crop_tap" -> AnalyticsEvent.PS_PROFILEEDIT_CROP_TAP
            "photosprofileedit_crop_screen_view" -> AnalyticsEvent.PS_PROFILEEDIT_CROP_SCREEN_VIEW
            "photosprofileedit_crop_adjust" -> AnalyticsEvent.PS_PROFILEEDIT_CROP_ADJUST
            "photosprofileedit_crop_save_tap" -> AnalyticsEvent.PS_PROFILEEDIT_CROP_SAVE_TAP
            "photosprofileedit_crop_cancel_tap" -> AnalyticsEvent.PS_PROFILEEDIT_CROP_CANCEL_TAP
            "photosprofileedit_toosmallerror_displayed" -> AnalyticsEvent.PS_PROFILEEDIT_TOO_SMALL_ERROR_DISPLAYED
            "profileedit_primaryphotoerror_displayed" -> AnalyticsEvent.PS_MANAGE_PHOTOS_PRIMARY_ERROR_DISPLAYED
            "profileedit_primaryphotoerror_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_PRIMARY_ERROR_TAPPED
            "profileedit_primaryphotoerror_resolved" -> AnalyticsEvent.PS_MANAGE_PHOTOS_PRIMARY_ERROR_RESOLVED
            "profileedit_primaryphotoerror6_displayed" -> AnalyticsEvent.PS_MANAGE_PHOTOS_PRIMARY_ERROR_6_DISPLAYED
            "profileedit_primaryphotoerror6_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_PRIMARY_ERROR_6_TAPPED
            "profileedit_primaryphotoerror6_resolved" -> AnalyticsEvent.PS_MANAGE_PHOTOS_PRIMARY_ERROR_6_RESOLVED

            // Upload Errors (ProfileEdit)
            "profileedit_uploadphotoerror_displayed" -> AnalyticsEvent.PS_MANAGE_PHOTOS_UPLOAD_ERROR_DISPLAYED
            "profileedit_uploadphotoerror_retry_tapped" -> AnalyticsEvent.PS_MANAGE_PHOTOS_UPLOAD_ERROR_RETRY_TAPPED
            "profileedit_uploadphotoerror_retry_success" -> AnalyticsEvent.PS_MANAGE_PHOTOS_UPLOAD_ERROR_RETRY_SUCCESS
            "profileedit_uploadphotoerror_retry_delete" -> AnalyticsEvent.PS_MANAGE_PHOTOS_UPLOAD_ERROR_DELETE

            // Final Review
            "photos_finalreviewscreen_viewed" -> AnalyticsEvent.PS_REVIEW_VIEWED
            "photos_reorder_finalreviewscreen_dragged" -> AnalyticsEvent.PS_REVIEW_PHOTO_REORDERED
            "photos_edit_finalreviewscreen_tapped" -> AnalyticsEvent.PS_REVIEW_EDIT_PHOTO_TAPPED
            "photos_delete_finalreviewscreen_tapped" -> AnalyticsEvent.PS_REVIEW_DELETE_PHOTO_TAPPED
            "photos_next_finalreviewscreen_tapped" -> AnalyticsEvent.PS_REVIEW_NEXT_TAPPED
            "photos_next_finalreviewscreen_success" -> AnalyticsEvent.PS_REVIEW_NEXT_SUCCESS
            "photos_next_finalreviewscreen_failure" -> AnalyticsEvent.PS_REVIEW_NEXT_FAILURE

            "photos_onboardingentrypoint_viewed" -> AnalyticsEvent.PS_WELCOME_VIEWED
            "photos_onboardingentrypoint_cta_tapped" -> AnalyticsEvent.PS_WELCOME_CTA_TAPPED
            "photos_onboardingentrypoint_privacynotice_tapped" -> AnalyticsEvent.PS_WELCOME_PRIVACY_NOTICE_TAPPED
            "photos_onboardingentrypoint_carousel_swiped" -> AnalyticsEvent.PS_WELCOME_CAROUSEL_SWIPED
            "photos_onboardingentrypoint_mincounterror" -> AnalyticsEvent.PS_WELCOME_MIN_COUNT_ERROR_DISPLAYED
            "photosonboarding_toosmallerror_displayed" -> AnalyticsEvent.PS_WELCOME_TOO_SMALL_ERROR_DISPLAYED
            "photosonboarding_multiplephotoerror_displayed" -> AnalyticsEvent.PS_ONBOARDING_MULTIPLE_PHOTO_ERROR_DISPLAYED
            "photosonboarding_carousel_swipe" -> AnalyticsEvent.PS_ONBOARDING_CAROUSEL_SWIPE
            "photosonboarding_carousel_viewed" -> AnalyticsEvent.PS_ONBOARDING_CAROUSEL_VIEWED
            "photosonboarding_addmorephotos_tap" -> AnalyticsEvent.PS_ONBOARDING_ADD_MORE_PHOTOS_TAP
            "photosonboarding_photo_remove_minimum_blocked" -> AnalyticsEvent.PS_ONBOARDING_PHOTO_REMOVE_MINIMUM_BLOCKED
            "photosonboarding_minimumphotos_drawer_shown" -> AnalyticsEvent.PS_ONBOARDING_MINIMUM_PHOTOS_DRAWER_SHOWN
            "photosonboarding_minimumphotos_replace_tap" -> AnalyticsEvent.PS_ONBOARDING_MINIMUM_PHOTOS_REPLACE_TAP
            "photosonboarding_minimumphotos_cancel_tap" -> AnalyticsEvent.PS_ONBOARDING_MINIMUM_PHOTOS_CANCEL_TAP
            "photosonboarding_caption_tap" -> AnalyticsEvent.PS_ONBOARDING_CAPTION_TAP
            "photosonboarding_caption_save_text_tap" -> AnalyticsEvent.PS_ONBOARDING_CAPTION_SAVE_TEXT_TAP
            "photosonboarding_caption_save_empty_tap" -> AnalyticsEvent.PS_ONBOARDING_CAPTION_SAVE_EMPTY_TAP
            "photosonboarding_crop_tap" -> AnalyticsEvent.PS_ONBOARDING_CROP_TAP
            "photosonboarding_crop_screen_view" -> AnalyticsEvent.PS_ONBOARDING_CROP_SCREEN_VIEW
            "photosonboarding_crop_adjust" -> AnalyticsEvent.PS_ONBOARDING_CROP_ADJUST
            "photosonboarding_crop_save_tap" -> AnalyticsEvent.PS_ONBOARDING_CROP_SAVE_TAP
            "photosonboarding_crop_cancel_tap" -> AnalyticsEvent.PS_ONBOARDING_CROP_CANCEL_TAP
            "photosonboarding_photos_appended" -> AnalyticsEvent.PS_ONBOARDING_PHOTOS_APPENDED
            "photosonboarding_next_tap" -> AnalyticsEvent.PS_ONBOARDING_NEXT_TAP
            "photos_duplicate_finalreviewscreen_displayed" -> AnalyticsEvent.PS_DUPLICATE_FINALREVIEW_DISPLAYED
            "photos_duplicate_profileedit_displayed" -> AnalyticsEvent.PS_DUPLICATE_PROFILEEDIT_DISPLAYED
            "photosprofileedit_multiplephotoerror_displayed" -> AnalyticsEvent.PS_PROFILEEDIT_MULTIPLE_PHOTO_ERROR_DISPLAYED
            "photosprofileedit_appended" -> AnalyticsEvent.PS_PROFILEEDIT_PHOTOS_APPENDED
            "photosprofileedit_minimumphotos_drawer_shown" -> AnalyticsEvent.PS_PROFILEEDIT_MINIMUM_PHOTOS_DRAWER_SHOWN
            "photosprofileedit_minimumphotos_replace_tap" -> AnalyticsEvent.PS_PROFILEEDIT_MINIMUM_PHOTOS_REPLACE_TAP
            "photosprofileedit_minimumphotos_cancel_tap" -> AnalyticsEvent.PS_PROFILEEDIT_MINIMUM_PHOTOS_CANCEL_TAP
            "photosprofileedit_photogallery_opened" -> AnalyticsEvent.PS_PROFILEEDIT_PHOTO_GALLERY_OPENED
            "photosonboarding_photogallery_opened" -> AnalyticsEvent.PS_ONBOARDING_PHOTO_GALLERY_OPENED
            "photosonboarding_photo_removed" -> AnalyticsEvent.PS_ONBOARDING_PHOTO_REMOVED
            "photosonboarding_photo_remove_tap" -> AnalyticsEvent.PS_ONBOARDING_PHOTO_REMOVE_TAP

            else -> null
        }
    }
}
