/*
 * Defines the closed set of user and lifecycle inputs the screen reports, each a UiAction. Because
 * the class is sealed, any exhaustive `when` over ScreenEvent must be updated whenever a subtype
 * is added. Data objects are payload-free singletons, and data classes carry the values a handler
 * needs.
 */
package app.renmevio

import app.ui.action.UiAction
import com.aa.swipe.swly.categories.model.SortOption
import com.aa.swipe.v3.profile.presentation.routes.ProfileResult
import com.aa.swipe.v3.swly.view.UserCardOrigin

sealed class ScreenEvent: UiAction() {

    data class OnUserTappedFromPushNotification(val userId: String) : ScreenEvent()

    /**
     * Data-class equality means two taps with the same userId, blur flag, super-like flag and
     * origin compare equal.
     */
    data class OnUserTapped(
        val userId: String,
        val isBlurred: Boolean,
        val isSuperLike: Boolean,
        val origin: UserCardOrigin,
    ) : ScreenEvent()

    data object OnRewindTapped : ScreenEvent()

    data object OnBoostTapped : ScreenEvent()

    data object OnUpgradeTapped : ScreenEvent()

    data object ViewResumed : ScreenEvent()

    data object UnpauseProfile : ScreenEvent()

    data object OnSubscriptionRateCardSuccess : ScreenEvent()

    data object OnBoostRateCardSuccess : ScreenEvent()

    data object OnBoostRateCardCancelled : ScreenEvent()

    data object OnManualBoostPopupCtaTapped : ScreenEvent()

    data object LocationPermissionGranted : ScreenEvent()

    data object LocationPermissionDenied : ScreenEvent()

    data object GoToDiscover : ScreenEvent()

    data object OpenLocationSettingsClicked : ScreenEvent()

    data object LikesResetCountdownTimerFinished : ScreenEvent()

    data object ProfileCompletionToastDismissed : ScreenEvent()

    data object OnRefresh : ScreenEvent()

    data object OnEndOfListReached : ScreenEvent()

    data object OnFiltersTapped : ScreenEvent()

    data object OnDismissFilterBottomSheet : ScreenEvent()

    data class OnApplySort(val sortOption: SortOption) : ScreenEvent()

    /**
     * Wraps the ProfileResult unchanged, so handlers branch on the result's own type.
     */
    data class OnProfileResponse(val result: ProfileResult) : ScreenEvent()

    data object OnBoostExpired : ScreenEvent()

}
