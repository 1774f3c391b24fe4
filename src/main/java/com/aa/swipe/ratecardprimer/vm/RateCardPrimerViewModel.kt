/*
 * View model for a rate card primer screen. On creation it fetches the user's name and publishes a
 * non-loading state with that name and the brand name, and only then fetches the feature
 * comparison cards. Tab, continue and upgrade actions read state.value, where selectedTabIndex
 * indexes featureComparison.cards. Continue and upgrade dispatch commands, and every action sends
 * analytics for the card at that index. Each card lookup uses getOrNull, so a null comparison or
 * an out-of-range index skips the paywall or the analytics.
 */
package com.aa.swipe.ratecardprimer.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.ratecardprimer.model.RateCardPrimerAction
import com.aa.swipe.ratecardprimer.model.RateCardPrimerCommand
import com.aa.swipe.ratecardprimer.model.RateCardPrimerState
import com.aa.swipe.ratecardprimer.repository.PremiumCard
import com.aa.swipe.ratecardprimer.repository.RateCardPrimerRepository
import com.elvodex.util.AnalyticsTracker
import analytics.events.AnalyticsEvent
import funnel.AnalyticsEventType
import kotlinx.coroutines.launch

class RateCardPrimerViewModel(
    private val context: Context,
    private val rulePageRepository: RateCardPrimerRepository,
    private val profileRepo: AffinityProfileRepo,
) : MviViewModel<RateCardPrimerState>(
    initialState = RateCardPrimerState(),
) {

    /**
     * Resolved once at construction from the injected context and copied into the state built in
     * init.
     */
    private val brandName = context.getString(com.aa.swipe.R.string.rc_name_aa)

    init {
        // The whole state is replaced rather than copied, so any field not passed here takes its
        // default from RateCardPrimerState. The card fetch is started only after the name fetch
        // returns, so cards never load before the name.
        viewModelScope.launch {
            val userName = getUserName()
            updateState(
                RateCardPrimerState(
                    isLoading = false,
                    featureComparison = null,
                    userName = userName,
                    brandName = brandName,
                ),
            )
            loadRateCards()
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is RateCardPrimerAction.TabTapped -> {
                updateState(state.value.copy(selectedTabIndex = action.tabIndex))
                // Runs after the state update, so it is passed the card at the newly tapped index.
                trackCardDisplayed(action.tabIndex, state.value.featureComparison?.cards)
            }
            is RateCardPrimerAction.ContinueTapped -> {
                // The loading flag is set before the Continue command goes out. The free CTA event
                // is sent only when skipAnalytics is false.
                updateState(state.value.copy(isLoading = true))
                dispatchCommand(RateCardPrimerCommand.Continue)
                if (!action.skipAnalytics) {
                    trackFreeCtaTapped(state.value.selectedTabIndex, state.value.featureComparison?.cards)
                }
            }
            is RateCardPrimerAction.CtaTapped -> {
                // showPaywall suspends on a profile fetch. The upgrade event is sent after it
                // returns, including when it returns early without a command.
                showPaywall()
                trackUpgradeCtaTapped(state.value.selectedTabIndex, state.value.featureComparison?.cards)
            }
            else -> Unit
        }
    }

    private suspend fun getUserName(): String {
        val result = profileRepo.fetchSelfUser()
        val data = result.data
        // A missing profile or a blank name falls back to "User".
        return data?.name?.takeIf { it.isNotBlank() } ?: "User"
    }

    private fun loadRateCards() {
        viewModelScope.launch {
            val rateCardTypes = listOf(RateCardTypeDto.Elite, RateCardTypeDto.TierThree)
            val result = rulePageRepository.fetchTaglines(rateCardTypes)
            // When the fetch yields no data, featureComparison stays null and later card lookups
            // find nothing.
            result.data?.let { featureComparison ->
                updateState(state.value.copy(featureComparison = featureComparison))
                trackCardDisplayed(state.value.selectedTabIndex, featureComparison.cards)
            }
        }
    }

    /**
     * Exits quietly without a command if the comparison, the selected card or the self profile is
     * missing. The profile is fetched again here instead of being read from state.
     */
    private suspend fun showPaywall() {
        val featureComparison = state.value.featureComparison ?: return
        val selectedCard = featureComparison.cards.getOrNull(state.value.selectedTabIndex) ?: return

        val userResult = profileRepo.fetchSelfUser()
        val userDto = userResult.data ?: return

        val rateCardType = RateCardType2.fromDto(selectedCard.type)
        // Only TierOne, TierTwo and TierThree get a dedicated source event. Any other converted
        // type is reported as UNKNOWN.
        val sourceEvent = when (rateCardType) {
            is RateCardType2.TierOne -> SourceEvent.TIER_1_CTA
            is RateCardType2.TierTwo -> SourceEvent.TIER_2_CTA
            is RateCardType2.TierThree -> SourceEvent.TIER_3_CTA
            else -> SourceEvent.UNKNOWN
        }

        dispatchCommand(
            RateCardPrimerCommand.ShowPaywall(
                rateCardType = rateCardType,
                sourceOrigin = SourceOrigin.PRIMER_RATE_CARD,
                sourceEvent = sourceEvent,
                selfUserProfile = userDto,
            ),
        )
    }

    private fun trackCardDisplayed(tabIndex: Int, cards: List<PremiumCard>?) {
        val card = cards?.getOrNull(tabIndex) ?: return
        // Sent for every card found, with the card type's name as placement. The per-card events
        // below exist only for Elite and TierThree.
        AnalyticsTracker.sendFunnelStep(
            AnalyticsEventType.MonetizationUpsellShown,
            extraData = mapOf("placement" to card.type.name),
        )
        when (card.type) {
            RateCardTypeDto.Elite -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.RATING_CARD_ONBOARDING_ELITE_CARD_DISPLAYED)
            }
            RateCardTypeDto.TierThree -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.RATING_CARD_ONBOARDING_PLATINUM_CARD_DISPLAYED)
            }
            else -> Unit
        }
    }

    /**
     * Same lookup as trackCardDisplayed, but it sends no funnel step, only the per-card event.
     */
    private fun trackFreeCtaTapped(tabIndex: Int, cards: List<PremiumCard>?) {
        val card = cards?.getOrNull(tabIndex) ?: return
        when (card.type) {
            RateCardTypeDto.Elite -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.RATING_CARD_ONBOARDING_ELITE_CARD_FREE_CTA_TAPPED)
            }
            RateCardTypeDto.TierThree -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.RATING_CARD_ONBOARDING_PLATINUM_CARD_FREE_CTA_TAPPED)
            }
            else -> Unit
        }
    }

    /**
     * Like trackFreeCtaTapped, but it sends the upgrade CTA event for the same two card types.
     */
    private fun trackUpgradeCtaTapped(tabIndex: Int, cards: List<PremiumCard>?) {
        val card = cards?.getOrNull(tabIndex) ?: return
        when (card.type) {
            RateCardTypeDto.Elite -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.RATING_CARD_ONBOARDING_ELITE_CARD_UPGRADE_CTA_TAPPED)
            }
            RateCardTypeDto.TierThree -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.RATING_CARD_ONBOARDING_PLATINUM_CARD_UPGRADE_CTA_TAPPED)
            }
            else -> Unit
        }
    }
}
