/*
 * Turns editor listener callbacks into analytics calls on the injected EventTracker. Every handler
 * follows the same path: selectEventName picks one of two literal names from the context flag,
 * buildPhotoCountParams wraps the count, and the pair goes to track, onOpened or onClosed
 * depending on the handler. No state is kept between calls, so the handlers can run in any order.
 * Because the class is open, a subclass can override single handlers.
 */
package app.photopicker

import app.analytics.EventTracker

/**
 * Maps each editor callback to exactly one analytics event and picks the onboarding or
 * profile-edit name by isNorvaRelContext. Each call forwards at once and repeats are not
 * merged, so repeated callbacks log repeated events.
 */
internal open class PhotoEditorTracker(
    private val trackingRepository: EventTracker,
) : TelmeLixEditorListener {

    /**
     * Passes numberOfPhotos through unchanged; with isNorvaRelContext false the name is
     * photosonboarding_carousel_swipe, with true it is photosprofileedit_carousel_swipe.
     */
    override fun onAddPhotosRequested(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_carousel_swipe",
                profileEdit = "photosprofileedit_carousel_swipe",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Uses track like most handlers; the count is not checked, so zero or negative values are
     * logged as given.
     */
    override fun onRemovePhotoRequested(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_crop_cancel_tap",
                profileEdit = "photosprofileedit_crop_cancel_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * The two names differ by more than the prefix here: the profile-edit name lacks the photo
     * segment that the onboarding name carries.
     */
    override fun onReplacePhotoRequested(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_photo_remove_minimum_blocked",
                profileEdit = "photosprofileedit_remove_minimum_blocked",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track; nothing is compared with earlier calls before the event is logged.
     */
    override fun onReorderPhotos(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_caption_save_empty_tap",
                profileEdit = "photosprofileedit_caption_save_empty_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Forwards through track with the same single-key params map as every other handler.
     */
    override fun onCaptionEdited(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_crop_tap",
                profileEdit = "photosprofileedit_crop_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Goes through onOpened instead of track, so any change to how EventTracker handles opened
     * events also affects this callback.
     */
    override fun onCaptionCleared(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onOpened(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_photos_appended",
                profileEdit = "photosprofileedit_appended",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Uses track; the profile-edit name is chosen only when isNorvaRelContext is true, and the
     * onboarding name is sent otherwise.
     */
    override fun onDuplicateBannerShown(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_minimumphotos_replace_tap",
                profileEdit = "photosprofileedit_minimumphotos_replace_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track with the crop_save_tap pair of names, which differ only in the onboarding
     * or profileedit prefix.
     */
    override fun onDuplicateBannerDismissed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_crop_save_tap",
                profileEdit = "photosprofileedit_crop_save_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Routed through onOpened; the profile-edit name is photosprofileedit_removed, without the
     * photo segment found in the onboarding name.
     */
    override fun onPhotoPickerOpened(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onOpened(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_photo_removed",
                profileEdit = "photosprofileedit_removed",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * One of two handlers, together with onSheetDismissed, that call onClosed rather than track or
     * onOpened.
     */
    override fun onPhotoPickerClosed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onClosed(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_crop_screen_view",
                profileEdit = "photosprofileedit_crop_screen_view",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Goes through onOpened; unlike most pairs, both names start with photos_duplicate and differ
     * in the finalreviewscreen or profileedit segment.
     */
    override fun onSavePressed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onOpened(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photos_duplicate_finalreviewscreen_displayed",
                profileEdit = "photos_duplicate_profileedit_displayed",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track; the two names differ beyond the prefix, with next_tap for onboarding and
     * done_tap for profile edit.
     */
    override fun onDiscardPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_next_tap",
                profileEdit = "photosprofileedit_done_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Uses track with the caption_tap pair; isNorvaRelContext true yields
     * photosprofileedit_caption_tap.
     */
    override fun onCropStarted(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_caption_tap",
                profileEdit = "photosprofileedit_caption_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Routed through onOpened, like every other handler here whose event names end in displayed or
     * shown.
     */
    override fun onCropFinished(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onOpened(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_multiplephotoerror_displayed",
                profileEdit = "photosprofileedit_multiplephotoerror_displayed",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track; for a count of 2, the params are a map holding numberOfPhotos to 2.
     */
    override fun onFilterApplied(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_caption_save_text_tap",
                profileEdit = "photosprofileedit_caption_save_text_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Uses track with the crop_adjust pair of names, one event for each invocation.
     */
    override fun onRotateApplied(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_crop_adjust",
                profileEdit = "photosprofileedit_crop_adjust",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Routed through onOpened with the toosmallerror_displayed names.
     */
    override fun onPublishPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onOpened(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_toosmallerror_displayed",
                profileEdit = "photosprofileedit_toosmallerror_displayed",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track with the addmorephotos_tap names.
     */
    override fun onPreviewOpened(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_addmorephotos_tap",
                profileEdit = "photosprofileedit_addmorephotos_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Goes through onOpened with the minimumphotos_drawer_shown names.
     */
    override fun onPreviewClosed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onOpened(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_minimumphotos_drawer_shown",
                profileEdit = "photosprofileedit_minimumphotos_drawer_shown",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Uses track with the minimumphotos_cancel_tap names.
     */
    override fun onUndoPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_minimumphotos_cancel_tap",
                profileEdit = "photosprofileedit_minimumphotos_cancel_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track with the photogallery_opened pair of names.
     */
    override fun onRedoPressed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_photogallery_opened",
                profileEdit = "photosprofileedit_photogallery_opened",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Sent through track; the profile-edit name is photosprofileedit_remove_tap, again without the
     * photo segment of its onboarding counterpart.
     */
    override fun onHelpOpened(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.track(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_photo_remove_tap",
                profileEdit = "photosprofileedit_remove_tap",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * The second handler that calls onClosed; it uses the carousel_viewed pair of names.
     */
    override fun onSheetDismissed(isNorvaRelContext: Boolean, numberOfPhotos: Int) {
        trackingRepository.onClosed(
            eventName = selectEventName(isNorvaRelContext,
                onboarding = "photosonboarding_carousel_viewed",
                profileEdit = "photosprofileedit_carousel_viewed",
            ),
            params = buildPhotoCountParams(numberOfPhotos),
        )
    }

    /**
     * Every handler calls this with the same argument order. True returns profileEdit and false
     * returns onboarding, so swapping the two named arguments at a call site would silently invert
     * the context.
     */
    private fun selectEventName(
        isNorvaRelContext: Boolean,
        onboarding: String,
        profileEdit: String,
    ): String = if (isNorvaRelContext) profileEdit else onboarding

    /**
     * Builds a new one-entry map keyed numberOfPhotos, with the Int boxed into Any, and adds no
     * other params; for example, 5 gives mapOf("numberOfPhotos" to 5).
     */
    private fun buildPhotoCountParams(numberOfPhotos: Int): Map<String, Any> = mapOf(
        "numberOfPhotos" to numberOfPhotos,
    )
}
