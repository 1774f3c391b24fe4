/*
 * Drives a preferences screen. A load event fetches profile settings, drops the setting with id
 * -1003 unless extended preferences are enabled, localizes the rest and caches them in
 * allSettings, which is the only input for every rebuild of the screen state. Each rebuild splits
 * the cache into non-advanced and advanced settings, summarizes each group into per-id subtitles
 * and maps both groups to preference items, which are stored in state with the entitlement flag.
 * Taps on advanced settings without entitlement send a rate-card navigation command instead of
 * opening the detail. Selection updates replace one cached setting and rebuild the sections, so a
 * load must come first for taps and updates to find anything.
 */
package com.aa.swipe.v3.preferences.presentation

import android.content.Context
import android.util.Log
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache
import com.aa.swipe.v3.preferences.domain.facade.SettingsResult
import com.aa.swipe.v3.preferences.domain.usecase.LocalizedSettingsMapper
import com.aa.swipe.v3.preferences.summarizeSettings
import com.aa.swipe.v3.preferences.toPreferenceItems
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import analytics.events.AnalyticsEvent
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import app.subscription.SubscriptionFeature
import subscription.SubscriptionSummaryStore
import kotlinx.collections.immutable.toImmutableList
import kotlin.coroutines.cancellation.CancellationException

class PreferencesViewModel(
    private val context: Context,
    private val preferenceSettingsFacade: ProfileSettingsCache,
    private val translateSeekGenderOptionsUseCase: LocalizedSettingsMapper,
    private val subscriptionSummaryRepo: SubscriptionSummaryStore,
    private val memberManager: MemberBalanceManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : BaseViewModel<PreferencesState, GlobalExternalStateChangeRouter>(
        GlobalExternalStateChangeRouter,
        PreferencesState(),
    ) {
    // Cached raw settings from API (the single source of truth for split derivation)
    private var allSettings: kotlinx.collections.immutable.ImmutableList<ProfileSetting> = kotlinx.collections.immutable.persistentListOf()

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is PreferenceEvent.LoadPreferences -> fetchSettings()
            is PreferenceEvent.OnCloseClicked -> emitDismiss()
            is PreferenceEvent.OnPreferenceItemClicked -> {
                // Ids missing from the cache are ignored, and the tap is tracked before the
                // entitlement check so both branches report it.
                val setting = findSetting(action.settingId)
                if (setting != null) {
                    trackFilterTapped(setting = setting)
                    val hasEntitlement = state.value.hasAdvancedFiltersEntitlement
                    // Uses the entitlement stored in state at the last rebuild, not a fresh
                    // lookup. Example: an advanced setting tapped while the flag is false goes to
                    // the rate card with its id, while a non-advanced setting, or any setting when
                    // entitled, opens the detail.
                    if (setting.isAdvanced && !hasEntitlement) {
                        redirectToRateCard(action.settingId, SourceEvent.PREFERENCES_FILTER_TAPPED)
                    } else {
                        selectSetting(action.settingId)
                    }
                }
            }
            is PreferenceEvent.UpdatePreferenceSelections -> {
                updateSelections(action.settingId, action.selections, action.isDealbreaker)
            }
            is PreferenceEvent.SubscriptionUpgradeBannerTapped ->
                redirectToRateCard(null, SourceEvent.PREFERENCES_BANNER_TAPPED)
        }
    }

    /**
     * Only the setting with id -1001 gets the premium-members-only text appended after a space; a
     * null subtitle stays null, so the suffix never appears on its own.
     */
    private fun decorateSubtitle(
        settingId: Int,
        subtitle: String?,
    ): String? =
        if (settingId == -1001 && subtitle != null) {
            subtitle + " " + context.getString(R.string.preferences_premium_members_only)
        } else {
            subtitle
        }

    private fun findSetting(settingId: Int): ProfileSetting? = allSettings.find { it.id == settingId }

    /**
     * Looks the id up again, so the detail receives the current cached copy including any earlier
     * selection updates.
     */
    private suspend fun selectSetting(settingId: Int) {
        val setting = findSetting(settingId)
        if (setting != null) {
            trackDrawerDisplayed(setting = setting)
            sendCommand(PreferenceNavigationEvent.NavigateToDetail(setting.id, setting))
        }
    }

    private suspend fun redirectToRateCard(
        settingId: Int?,
        sourceEvent: SourceEvent,
    ) {
        // The redirect event fires before the navigation command for both the filter tap and the
        // banner tap.
        AnalyticsTracker.sendEvent(AnalyticsEvent.PREFERENCES_FILTER_RATECARD_REDIRECT)
        sendCommand(PreferenceNavigationEvent.GoToPlatinumRateCard(settingId = settingId, sourceEvent = sourceEvent))
    }

    private fun trackFilterTapped(setting: ProfileSetting) {
        // True only when the setting is advanced and the user is entitled, so an unentitled tap on
        // an advanced filter reports IsPaid as false.
        val isAvanced = setting.isAdvanced && state.value.hasAdvancedFiltersEntitlement
        AnalyticsTracker.sendEvent(
            eventType = AnalyticsEvent.PREFERENCES_FILTER_TAPPED,
            dataPairs =
                mapOf(
                    "FilterCategory" to setting.text.toString(),
                    "IsPaid" to isAvanced.toString(),
                ),
        )
    }

    private fun trackDrawerDisplayed(setting: ProfileSetting) {
        // The drawer event depends on isAdvanced alone, unlike the tap event, and a null setting
        // text is reported as "Unknown".
        val event =
            if (setting.isAdvanced) {
                AnalyticsEvent.PREFERENCES_PAID_FILTER_DRAWER_DISPLAYED
            } else {
                AnalyticsEvent.PREFERENCES_FREE_FILTER_DRAWER_DISPLAYED
            }
        AnalyticsTracker.sendEvent(
            eventType = event,
            dataPairs =
                mapOf(
                    "FilterCategory" to (setting.text ?: "Unknown"),
                ),
        )
    }

    private suspend fun updateSelections(
        settingId: Int,
        selections: List<ProfileSettingSelectionDTO>,
        isDealbreaker: Boolean,
    ) {
        replaceSettingSelections(settingId, selections, isDealbreaker)
        // Entitlement is queried afresh on every update rather than read from state, so the
        // rebuilt sections carry the current value.
        val hasEntitlement = hasAdvancedFiltersEntitlement()
        updateSectionsState(hasEntitlement)
    }

    private suspend fun fetchSettings() {
        // Loading is set before the fetch, and every path below clears it.
        setState(state.value.copy(isLoading = true))
        try {
            val result = preferenceSettingsFacade.getSettings()
            // Fetched after the settings call so both result branches can store it.
            val hasEntitlement = hasAdvancedFiltersEntitlement()
            when (result) {
                is SettingsResult.Success -> {
                    val settings =
                        if (!AppBehaviorAccessor.appBehavior.isExtendedPreferencesEnabled()) {
                            result.settings.filter { it.id != -1003 }
                        } else {
                            result.settings
                        }
                    // Localization happens before caching, so later summaries and detail screens
                    // use the translated options.
                    allSettings = translateSeekGenderOptionsUseCase.localizeOptions(settings).toImmutableList()
                    updateSectionsState(hasEntitlement)
                }
                is SettingsResult.Error -> {
                    Log.e(TAG, "Failed to load preferences: ${result.message}")
                    // On an error result the previous cache and items are kept; only loading and
                    // entitlement change.
                    setState(state.value.copy(isLoading = false, hasAdvancedFiltersEntitlement = hasEntitlement))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged as a load
            // failure by the generic handler below.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load preferences", e)
            // An unexpected exception leaves the entitlement flag and items as they were.
            setState(state.value.copy(isLoading = false))
        }
    }

    private suspend fun hasAdvancedFiltersEntitlement(): Boolean {
        // The feature flag picks the source: the member manager when it is off, otherwise the
        // subscription summary, where a missing summary counts as not entitled.
        if (!FeatureFlags.ComposeNavigationEnabled.isEnabled()) {
            return memberManager.isFeatureEnabled(MemberFeature.AdvancedSeekFilters)
        } else {
            val summary = subscriptionSummaryRepo.getSummary() ?: return false

            return summary.featuresEntitled.contains(SubscriptionFeature.AdvancedSeekFilters)
        }
    }

    private fun replaceSettingSelections(
        settingId: Int,
        selections: List<ProfileSettingSelectionDTO>,
        isDealbreaker: Boolean,
    ) {
        // Swaps selections and the dealbreaker flag on the setting with the matching id; with an
        // unknown id the contents stay the same, but the list is still rebuilt.
        allSettings =
            allSettings
                    .map { setting ->
                        if (setting.id == settingId) {
                            setting.copy(selections = selections, isDealbreaker = isDealbreaker)
                        } else {
                            setting
                        }
                    }.toImmutableList()
    }

    private fun updateSectionsState(hasEntitlement: Boolean) {
        // Each setting lands in exactly one group, the advanced ones going to the paid list
        // whether or not the user is entitled.
        val freeSettings = allSettings.filter { !it.isAdvanced }
        val paidSettings = allSettings.filter { it.isAdvanced }
        // Summary maps are keyed by setting id, which is why decorateSubtitle receives the key.
        // Example: a free setting -1001 with summary "Any" becomes "Any" followed by a space and
        // the premium text.
        val summaries =
            summarizeSettings(freeSettings, state.value.allCategories)
                .mapValues { decorateSubtitle(it.key, it.value) }
        val paidSummaries =
            summarizeSettings(paidSettings, state.value.allCategories)
                .mapValues { decorateSubtitle(it.key, it.value) }
        val freePrefs =
            freeSettings
                    .toPreferenceItems(
                        subtitles = summaries,
                        dealbreakerText = context.getString(R.string.preferences_footer_text),
                    ).toImmutableList()
        val paidPrefs =
            paidSettings
                    .toPreferenceItems(
                        subtitles = paidSummaries,
                        dealbreakerText = context.getString(R.string.preferences_footer_text),
                    ).toImmutableList()
        // A single state write replaces both lists, stores entitlement and clears loading, so the
        // UI never sees one group updated without the other.
        setState(
            state.value.copy(
                isLoading = false,
                allFilterItems = freePrefs,
                advancedToggleFilters = paidPrefs,
                hasAdvancedFiltersEntitlement = hasEntitlement,
            ),
        )
    }

    private suspend fun emitDismiss() {
        // Closing only sends the back command; cached settings and state are left as they are.
        sendCommand(PreferenceNavigationEvent.NavigateBack)
    }

    internal companion object {
        private const val TAG = "PreferencesViewModel"
    }
}
