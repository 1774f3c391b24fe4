/*
 * Drives a warning-or-strike drawer: an initialize action turns drawer content into one of five
 * display states, and later actions for display, dismissal and the two buttons send analytics,
 * record the interstitial view, remove a like, or dispatch navigation and dismiss commands. The
 * interstitial name and trigger mechanism captured at initialization are kept in fields that later
 * handlers read, so initialization is expected to come before the other actions. Every tracked
 * event carries the trigger mechanism and a drawer type derived from the current state.
 */
package com.aa.swipe.chivalrymode.drawer.viewmodel

import app.drameren.warning.DrawerVariantType
import app.drameren.warning.WarningDrawerContent
import app.polling.PollingDisabler
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeCommand
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerState
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeWarningOrStrikeDrawerAction
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import kotlinx.collections.immutable.toImmutableList
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import app.featureflags.FeatureFlags
import analytics.AnalyticsEventBuilder

class DramerenModeDrawerViewModel2(
    private val eventTrackingManager: EventTrackingManager,
    private val markInterstitialUseCase: InterstitialTypeRecorder,
    private val clearDramerenModeWarningDrawerPendingUseCase: PollingDisabler,
    private val interactionsRepo: InteractionsRepository,
) : MviViewModel<DramerenModeDrawerState>(
    initialState = DramerenModeDrawerState.Loading,
) {
    /**
     * Null until initialization; while null, onDrawerDisplayed skips recording the interstitial
     * view but still does everything else.
     */
    private var interstitialName: String? = null
    /**
     * Until initialization sets it, events report this initial value as the trigger mechanism.
     */
    private var triggerMechanism: String = ""

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is DramerenModeWarningOrStrikeDrawerAction.InitializeWarningOrStrikeDrawer ->
                initializeDrawer(action)
            is DramerenModeWarningOrStrikeDrawerAction.WarningOrStrikeDrawerDisplayed ->
                onDrawerDisplayed()
            is DramerenModeWarningOrStrikeDrawerAction.WarningOrStrikeDrawerDismissed ->
                trackDrawerDismissed()
            is DramerenModeWarningOrStrikeDrawerAction.PrimaryButtonTapped ->
                onPrimaryButtonTapped()
            is DramerenModeWarningOrStrikeDrawerAction.SecondaryButtonTapped ->
                onSecondaryButtonTapped()
        }
    }

    /**
     * The fields are stored before the state changes, so events tracked afterwards see both the
     * new state and the new trigger mechanism.
     */
    private fun initializeDrawer(action: DramerenModeWarningOrStrikeDrawerAction.InitializeWarningOrStrikeDrawer) {
        interstitialName = action.drawerContent.interstitialName
        triggerMechanism = action.triggerMechanism
        updateState(action.drawerContent.toDrawerState())
    }

    /**
     * The tap is tracked before the state is checked, so a tap while still Loading is tracked (as
     * warningSingle) even though no command follows.
     */
    private suspend fun onPrimaryButtonTapped() {
        trackEvent(
            eventType = AnalyticsEvent.DRAMEREN_MODE_WARNING_STRIKE_DRAWER_CTA_TAPPED,
            additionalExtras = mapOf(CTA_TYPE_KEY to CTA_TYPE_PRIMARY),
        )

        when (val currentState = state.value) {
            is DramerenModeDrawerState.RespondTo -> {
                // Navigation is dispatched before the dismiss command, so the target screen is
                // requested while the drawer is still up.
                dispatchCommand(DramerenModeCommand.NavigateToUserId(currentState.respondToUserId))
                dismissDrawer()
            }
            is DramerenModeDrawerState.RespondMatches -> {
                dispatchCommand(DramerenModeCommand.NavigateToConnections)
                dismissDrawer()
            }
            is DramerenModeDrawerState.MatchExpired,
            is DramerenModeDrawerState.BatchExpired,
            is DramerenModeDrawerState.Suspended -> dismissDrawer()
            else -> { /* do nothing */ }
        }
    }

    private suspend fun onSecondaryButtonTapped() {
        trackEvent(
            eventType = AnalyticsEvent.DRAMEREN_MODE_WARNING_STRIKE_DRAWER_CTA_TAPPED,
            additionalExtras = mapOf(CTA_TYPE_KEY to CTA_TYPE_SECONDARY),
        )

        // Only the RespondTo state has a secondary action; in any other state the tap is tracked
        // and nothing else happens.
        val currentState = state.value as? DramerenModeDrawerState.RespondTo ?: return
        // removeLike suspends and the drawer is dismissed only after it returns; if it throws, no
        // dismiss command is sent.
        interactionsRepo.removeLike(currentState.respondToUserId)
        dismissDrawer()
    }

    private suspend fun onDrawerDisplayed() {
        trackEvent(AnalyticsEvent.DRAMEREN_MODE_WARNING_STRIKE_DRAWER_DISPLAYED)

        // With this flag enabled, the drawer is neither recorded as viewed nor its pending polling
        // disabled; only the display event is tracked.
        if (!FeatureFlags.PreventMarkingDramerenDrawerAsSeen.isEnabled()) {
            interstitialName?.let { interstitialName ->
                markInterstitialUseCase.recordInterstitialType(
                    interstitialName = interstitialName,
                    type = InterstitialEventType.View,
                )
            }

            clearDramerenModeWarningDrawerPendingUseCase.disablePolling()
        }
    }

    private suspend fun dismissDrawer() {
        dispatchCommand(DramerenModeCommand.DismissDrawer)
    }

    private fun trackDrawerDismissed() {
        trackEvent(AnalyticsEvent.DRAMEREN_MODE_WARNING_STRIKE_DRAWER_DISMISSED)
    }

    private fun trackEvent(
        eventType: AnalyticsEvent,
        additionalExtras: Map<String, String> = emptyMap(),
    ) {
        val fixExtras = mapOf(
            DRAWER_TYPE_KEY to getDrawerType(),
            TRIGGER_MECHANISM_KEY to triggerMechanism,
        )
        // Map addition lets additionalExtras override a fixed key of the same name; the keys used
        // here are all distinct, so each event has three extras with a CTA type or two without.
        val extras = fixExtras + additionalExtras

        val analyticsEvent = AnalyticsEventBuilder()
            .setName(eventType.name)
            .withExtras(extras)
            .build()

        eventTrackingManager.track(analyticsEvent)
    }

    /**
     * For example, MatchExpired maps to warningSingle and BatchExpired to warningBatch; Loading
     * falls to the else branch and reports warningSingle.
     */
    private fun getDrawerType(): String =
        when (state.value) {
            is DramerenModeDrawerState.RespondTo,
            is DramerenModeDrawerState.MatchExpired,
            -> DRAWER_TYPE_WARNING_SINGLE
            is DramerenModeDrawerState.RespondMatches,
            is DramerenModeDrawerState.BatchExpired,
            is DramerenModeDrawerState.Suspended,
            -> DRAWER_TYPE_WARNING_BATCH
            else -> DRAWER_TYPE_WARNING_SINGLE
        }

    private fun WarningDrawerContent.toDrawerState(): DramerenModeDrawerState {
        // Photo URLs are collected once, in match order, for the variants that show several
        // photos.
        val matchPhotoUrls = matches.map { it.photoUrl }.toImmutableList()
        // The when covers every variant with no else, so adding a DrawerVariantType requires a
        // branch here.
        return when (variantType) {
            DrawerVariantType.RESPOND_TO -> {
                // This branch requires at least one match, since first() throws on an empty list;
                // a null respondToUserId is replaced with an empty string.
                DramerenModeDrawerState.RespondTo(
                    username = matches.first().name,
                    userPhotoUrl = matches.first().photoUrl,
                    secondsToExpire = matches.first().remainingTimeSeconds,
                    respondToUserId = respondToUserId ?: "",
                    drawerTitle = title,
                    drawerBody = body,
                )
            }

            DrawerVariantType.RESPOND_MATCHES -> {
                DramerenModeDrawerState.RespondMatches(
                    userPhotos = matchPhotoUrls,
                    drawerTitle = title,
                    drawerBody = body,
                )
            }

            DrawerVariantType.MATCH_EXPIRED -> {
                // With no matches the photo falls back to an empty string, and missing
                // strikesRemaining becomes 0 here and in BatchExpired.
                DramerenModeDrawerState.MatchExpired(
                    userPhoto = matchPhotoUrls.firstOrNull() ?: "",
                    strikes = strikesRemaining ?: 0,
                    drawerTitle = title,
                    drawerBody = body,
                )
            }

            DrawerVariantType.BATCH_EXPIRED -> {
                DramerenModeDrawerState.BatchExpired(
                    userPhotos = matchPhotoUrls,
                    strikes = strikesRemaining ?: 0,
                    drawerTitle = title,
                    drawerBody = body,
                )
            }

            DrawerVariantType.SUSPENDED -> {
                DramerenModeDrawerState.Suspended(
                    userPhotos = matchPhotoUrls,
                    drawerTitle = title,
                    drawerBody = body,
                )
            }
        }
    }

    private companion object {
        const val TRIGGER_MECHANISM_KEY = "triggerMechanism"

        const val CTA_TYPE_KEY = "ctaType"
        const val CTA_TYPE_PRIMARY = "primary"
        const val CTA_TYPE_SECONDARY = "secondary"

        const val DRAWER_TYPE_KEY = "drawerType"
        const val DRAWER_TYPE_WARNING_SINGLE = "warningSingle"
        const val DRAWER_TYPE_WARNING_BATCH = "warningBatch"
    }
}
