/*
 * Defines the closed set of welcome-screen events as subclasses of ViewModelDefaults. The events
 * cover the photo picker flow, banner and dialog responses, auto-scroll touch and scroll state,
 * privacy link taps and screen lifecycle signals.
 */
package telmelix.welcome

import app.base.viewmodel.ViewModelDefaults

sealed class WelcomeEvent : ViewModelDefaults() {
    data object AddPhotosClicked : WelcomeEvent()
    data object SystemPhotoPickerDisplayed : WelcomeEvent()
    /**
     * Carries the picked media URIs as strings, which can be an empty list.
     */
    data class PhotoPickerResult(val uris: List<String>) : WelcomeEvent()
    data object UndersizedBannerDismissed : WelcomeEvent()
    data object InstructionBannerDismissed : WelcomeEvent()
    data object ReachedEnd : WelcomeEvent()
    data object UserTouchStart : WelcomeEvent()
    data object UserTouchEnd : WelcomeEvent()
    data object AutoScrollReset : WelcomeEvent()
    data class ScrollInProgressChanged(val inProgress: Boolean) : WelcomeEvent()
    /**
     * Carries the address of the tapped link.
     */
    data class PrivacyNoticeLearnMoreTapped(val url: String) : WelcomeEvent()
    data object ScreenViewed : WelcomeEvent()
    data object PhotosForReviewReady : WelcomeEvent()
    data object InsufficientPhotosDialogDismissed : WelcomeEvent()
    data object InsufficientPhotosDialogChooseTapped : WelcomeEvent()
}
