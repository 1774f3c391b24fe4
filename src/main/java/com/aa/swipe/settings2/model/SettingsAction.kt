/*
 * Most entries are data objects without a payload. The ones that carry a value, such as toggle
 * states, a search mode or survey selections, are data classes, so equal payloads make equal
 * actions.
 */
package com.aa.swipe.settings2.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.app.swipe.settings.manageaccount.ui.ProfileSurveySelection

/**
 * Actions of the settings screen and of the manage account screen, handled by SettingsViewModel.
 */
sealed class SettingsAction : MviAction() {
    /**
     * Dispatched by a tap on AdvancedFiltersUpsellView.
     */
    data object TierThreeCtaClicked : SettingsAction()

    data object EliteCtaClicked : SettingsAction()

    data object PremiumCtaClicked : SettingsAction()

    data object BoostCtaClicked : SettingsAction()

    data object SuperlikeCtaClicked : SettingsAction()

    data object OnDeleteAccountClicked : SettingsAction()

    data object FaqClicked : SettingsAction()

    data object FromMatchGroupClicked : SettingsAction()

    data object TermsOfUseClicked : SettingsAction()

    data object PrivacyPolicyClicked : SettingsAction()

    data object CommunityGuidelinesClicked : SettingsAction()

    data object CookiePolicyClicked : SettingsAction()

    data object LogoutClicked : SettingsAction()

    data object ShareAppClicked : SettingsAction()

    data object PushNotificationsClicked : SettingsAction()

    data object SmsClicked : SettingsAction()

    data object EmailClicked : SettingsAction()

    data object ContactUsClicked : SettingsAction()

    data object SafetyTipsClicked : SettingsAction()

    /**
     * checked carries the switch's new value, as the other toggle actions below do.
     */
    data class ShowMeToggleChanged(val checked: Boolean) : SettingsAction()

    data object DevSettingsClicked : SettingsAction()

    data object DebugSettingsClicked : SettingsAction()

    data object RestorePurchasesClicked : SettingsAction()

    data object ManageSubscriptionClicked : SettingsAction()

    data object ManageAccountClicked : SettingsAction()

    data object LiveStreamOptOutClicked : SettingsAction()

    data object Resume : SettingsAction()

    data object OnBalanceUpdated : SettingsAction()

    data class ShowAdsToggleChanged(val checked: Boolean) : SettingsAction()

    data object CMPSettingsClicked : SettingsAction()

    data object ProfileVisibilityClicked : SettingsAction()

    data class SearchModeChanged(val searchMode: SearchMode) : SettingsAction()

    /**
     * isEnabled is the new dating state, carried as given.
     */
    data class DatingToggled(val isEnabled: Boolean) : SettingsAction()

    data object MarkOffboardingMoreSitesSeen : SettingsAction()

    /**
     * selections may be empty; the list is passed on as given.
     */
    data class ProfileDeletionSurveySelectionsCompleted(
        val selections: List<ProfileSurveySelection>,
    ) : SettingsAction()

    /**
     * A data object, so every refresh request equals the one before it; it carries nothing to tell
     * two requests apart.
     */
    data object RefreshDramerenStatus : SettingsAction()

    data class DramerenOptOutToggled(val checked: Boolean) : SettingsAction()

    data object ConfirmLeaveDramerenMode : SettingsAction()

    data class AiSuggestionsToggled(val checked: Boolean) : SettingsAction()
}
