package com.aa.swipe.nav.config

import com.aa.swipe.events.domain.EventsFeatureGate
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.app.swipe.nav.option.EventsNavMenuOption
import com.app.swipe.nav.option.LiveStreamingNavItem
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuOption
import com.app.swipe.nav.option.EvveTraNavMenuOption
import com.aa.swipe.evvetra.home.domain.HomeEligibility
import com.aa.swipe.tmg.repos.SnsConfigRepository
import app.featureflags.FeatureFlags
import app.featureflags.InboxFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import app.coroutine.scope.CoroutineScopeProvider
import app.spotlight.SpotlightBadgeManager

class NavFlowViewModel(
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val userBannedUseCase: HomeEligibility,
    scopeManager: CoroutineScopeProvider,
    appConfiguration: AppPreferences,
    appConfigLoader: AppConfigLoader,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val inboxFeatureProvider: InboxFeatureProvider,
    private val irlEventsFeatureProvider: EventsFeatureGate,
    private val snsConfigRepository: SnsConfigRepository
) : BaseNavConfig(scopeManager, appConfiguration, appConfigLoader) {

    /**
     * Every provider is read again on each load. No value is reused from an earlier load.
     */
    override suspend fun loadConfig(): NavConfig {
        val spotlightEnabled = notesSpotlightConfigRepository.isSpotlightFeatureEnabled()
        val userBanned = userBannedUseCase.isEligible()
        // Needs the config value true and isEligible() false. The global EvveTra flag is
        // checked later in buildNavFlowState.
        val evveTraEnabled = appConfiguration.evveTraEnabled.value && !userBanned

        return buildNavFlowState(
            spotlightEnabled = spotlightEnabled,
            isEvveTraEnabled = evveTraEnabled,
            phoenixPhase1Enabled = phoenixFeatureProvider.isPhase1Enabled(),
            useSectionedInbox = appConfiguration.sectionedInboxEnabled.value,
            irlEventsEnabled = irlEventsFeatureProvider.isEventsEnabled(),
            liveStreamingEnabled = snsConfigRepository.isLiveStreamEnabled()
        )
    }

    /**
     * Takes plain booleans, but still reads FeatureFlags.EvveTra and the see-who-likes-you
     * config value itself. The filters run after the list is built and keep the order of the items
     * that remain. For example, with spotlight, see-who-likes-you and live streaming off, the eight legacy items
     * drop to five.
     */
    fun buildNavFlowState(
        spotlightEnabled: Boolean,
        isEvveTraEnabled: Boolean,
        phoenixPhase1Enabled: Boolean,
        useSectionedInbox: Boolean,
        irlEventsEnabled: Boolean,
        liveStreamingEnabled: Boolean
    ): NavConfig {
        // Phase 1 uses NavMenuOption ids and the older layout uses NavItemBase ids. In both, a
        // sectioned inbox picks Inbox over Connections.
        val inboxItemId = if (phoenixPhase1Enabled) {
            if (useSectionedInbox) NavMenuOption.InboxOption.id else NavMenuOption.ConnectionsOption.id
        } else {
            if (useSectionedInbox) NavItemBase.InboxNavItem.id else NavItemBase.ConnectionsNavItem.id
        }

        // Phase 1 order is discovery, events, spotlight, likes-you, live streaming, inbox and profile, none with
        // manual dependents. Social playbook comes last as a blocking fullscreen item. There is no
        // see-who-likes-you item here, so that filter never removes anything in this branch.
        val items = if (phoenixPhase1Enabled) {
            listOf(
                NavItemOptions.DependentNavItemOptions(NavMenuOption.DiscoveryOption.id),
                NavItemOptions.DependentNavItemOptions(EventsNavMenuOption.id),
                NavItemOptions.DependentNavItemOptions(NavItemBase.SpotlightNavItem.id),
                NavItemOptions.DependentNavItemOptions(NavMenuOption.LikesYouOption.id),
                NavItemOptions.DependentNavItemOptions(LiveStreamingNavItem.id),
                NavItemOptions.DependentNavItemOptions(inboxItemId),
                NavItemOptions.DependentNavItemOptions(NavItemBase.ProfileNavItem.id),
                NavItemOptions.SimpleNavItemOptions(
                    optionId = EvveTraNavMenuOption.id,
                    hideIfSelected = true,
                    childHideContainerIfSelected = true
                )
            )
        } else {
            // Older layout: swiper, spotlight, see-who-likes-you, live streaming and inbox list profile as a
            // manual dependent, and profile is the blocking item.
            listOf(
                NavItemOptions.DependentNavItemOptions(NavItemBase.SwiperNavItem.id, NavItemBase.ProfileNavItem.id),
                NavItemOptions.DependentNavItemOptions(EventsNavMenuOption.id),
                NavItemOptions.DependentNavItemOptions(NavItemBase.SpotlightNavItem.id, NavItemBase.ProfileNavItem.id),
                NavItemOptions.DependentNavItemOptions(NavItemBase.SwlyNavItem.id, NavItemBase.ProfileNavItem.id),
                NavItemOptions.DependentNavItemOptions(LiveStreamingNavItem.id, NavItemBase.ProfileNavItem.id),
                NavItemOptions.DependentNavItemOptions(EvveTraNavMenuOption.id),
                NavItemOptions.DependentNavItemOptions(inboxItemId, NavItemBase.ProfileNavItem.id),
                NavItemOptions.SimpleNavItemOptions(
                    optionId = NavItemBase.ProfileNavItem.id,
                    hideIfSelected = true
                )
            )
        }.filterNot { item ->
            item.optionId == EvveTraNavMenuOption.id &&
                    (!FeatureFlags.EvveTra.isEnabled() || !isEvveTraEnabled)
        }.filterNot { item ->
            item.optionId == NavItemBase.SpotlightNavItem.id && !spotlightEnabled
        }.filterNot { item ->
            item.optionId == NavItemBase.SwlyNavItem.id && !appConfiguration.swlyEnabled.value
        }.filterNot { item ->
            item.optionId == EventsNavMenuOption.id && !irlEventsEnabled
        }.filterNot { item ->
            item.optionId == LiveStreamingNavItem.id && !liveStreamingEnabled
        }

        // The default item is discovery or swiper. Neither is ever filtered out, so the default is
        // always present in items.
        return NavConfig(
            defaultItem = if (phoenixPhase1Enabled) NavMenuOption.DiscoveryOption.id else NavItemBase.SwiperNavItem.id,
            navPosition = NavPosition.BOTTOM,
            animType = NavAnimType.Fade,
            changeStatusbarColor = true,
            items = items,
            phoenixPhase1Enabled = phoenixPhase1Enabled
        )
    }
}
