package app.telmelix.review

import app.base.viewmodel.ViewModelDefaults

/**
 * Actions dispatched from the photo studio review screen.
 */
sealed class TelmeLixReviewEvent : ViewModelDefaults() {
    /** Fired once when the screen enters composition. */
    data object ScreenViewed : TelmeLixReviewEvent()

    /** Tap on the add-more-photos action. */
    data object AddMorePhotosTapped : TelmeLixReviewEvent()

    /**
     * Picker callback — the launcher dispatches this with the URIs the user picked,
     * as strings.
     */
    data class PhotoPickerResult(val uris: List<String>) : TelmeLixReviewEvent()

    /** Dispatched when the photo picker is about to open. */
    data object PhotoPickerDisplayed : TelmeLixReviewEvent()

    /** A photo moved from one position to another. */
    data class PhotoMoved(val fromIndex: Int, val toIndex: Int) : TelmeLixReviewEvent()

    /** Tap on the remove control of the photo at [index]. */
    data class RemovePhotoTapped(val index: Int) : TelmeLixReviewEvent()

    /** Tap on the photo at [index]. */
    data class PhotoTapped(val index: Int) : TelmeLixReviewEvent()

    /** Dismiss the undersized-photo banner. */
    data object UndersizedBannerDismissed : TelmeLixReviewEvent()

    /** Dismiss the duplicate-detected banner. */
    data object DuplicateBannerDismissed : TelmeLixReviewEvent()

    /** Dismiss the instruction banner. */
    data object InstructionBannerDismissed : TelmeLixReviewEvent()

    /** Tap on Next. */
    data object NextTapped : TelmeLixReviewEvent()

    /** Back pressed. */
    data object BackPressed : TelmeLixReviewEvent()
}
