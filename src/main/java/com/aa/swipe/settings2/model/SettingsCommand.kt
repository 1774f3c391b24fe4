/*
 * The commands fall into rate-card launches, navigation to the screen named by the tapped row,
 * dialogs, and search-preference payloads. The last group hands the settings view the categories
 * and limits it renders.
 */
package com.aa.swipe.settings2.model

import billing.types.SubscriptionTypeCode
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.rate_card.SourceEvent
import searchmode.state.SearchModeState

/**
 * One-off events dispatched by SettingsViewModel, separate from its state.
 */
sealed class SettingsCommand : MviCommand() {
    /**
     * Each subscription rate card command carries the SourceEvent it is launched for.
     */
    data class LaunchPremiumRateCard(val sourceEvent: SourceEvent) : SettingsCommand()

    data class LaunchEliteRateCard(val sourceEvent: SourceEvent) : SettingsCommand()

    data class LaunchThirdTierRateCard(val sourceEvent: SourceEvent) : SettingsCommand()

    data class LaunchBoostRateCard(val showAlcUpsell: Boolean) : SettingsCommand()

    data object LaunchGalteRexRateCard : SettingsCommand()

    /**
     * subscriptionType is null whenever the fallback dialog is shown.
     */
    data class ManageSubscription(
        val shouldShowFallbackDialog: Boolean,
        val subscriptionType: SubscriptionTypeCode?,
    ) : SettingsCommand()

    data object OnDeleteAccountClicked : SettingsCommand()

    data object FaqClicked : SettingsCommand()

    data object FromMatchGroupClicked : SettingsCommand()

    data object TermsOfUseClicked : SettingsCommand()

    data object PrivacyPolicyClicked : SettingsCommand()

    data object CommunityGuidelinesClicked : SettingsCommand()

    data object CookiePolicyClicked : SettingsCommand()

    data object LogoutClicked : SettingsCommand()

    /**
     * Either part may be null; the receiver decides what to share when one or both are missing.
     */
    data class ShareAppClicked(val shareText: String?, val shareUrl: String?) : SettingsCommand()

    data object PushNotificationsClicked : SettingsCommand()

    data object SmsClicked : SettingsCommand()

    data object EmailClicked : SettingsCommand()

    data object ContactUsClicked : SettingsCommand()

    data object SafetyTipsClicked : SettingsCommand()

    data object ShowDevSettings : SettingsCommand()

    data object ShowDebugMenu : SettingsCommand()

    data object RestorePurchase : SettingsCommand()

    data object ManageAccountClicked : SettingsCommand()

    data object LaunchLiveStreamOptOut : SettingsCommand()

    data object ShowCMPSettings : SettingsCommand()

    data object ProfileVisibilityClicked : SettingsCommand()

    /**
     * Unlike LoadUserPreferences, it leaves out the social categories, the social intent flag, the
     * units flag and a nullable current mode.
     */
    data class UpdateSearchMode(
        val searchMode: SearchModeState,
        val advancedCategories: List<ProfileSettingCategory>,
        val datingCategories: List<ProfileSettingCategory>,
        val maxFiltersAllowed: Int?,
    ) : SettingsCommand()

    /**
     * maxFiltersAllowed is null when no cap is given, and currentSearchMode may be null. isMetric
     * chooses between metric and imperial units.
     */
    data class LoadUserPreferences(
        val advancedCategories: List<ProfileSettingCategory>,
        val datingCategories: List<ProfileSettingCategory>,
        val socialCategories: List<ProfileSettingCategory>,
        val hasSocialIntent: Boolean,
        val maxFiltersAllowed: Int?,
        val isMetric: Boolean,
        val currentSearchMode: SearchModeState?,
    ) : SettingsCommand()

    data class Exit(val shouldRefresh: Boolean) : SettingsCommand()

    data object ShowLeaveDramerenConfirmation : SettingsCommand()

    data object LaunchDramerenHub : SettingsCommand()

    data object ShowAiSuggestionsUpdateFailed : SettingsCommand()
}
