/*
 * Defines the one-off effects a discovery screen can be told to perform: card animations for like,
 * pass, rewind and interstitial pass, navigation to screens, settings or an external link, a
 * subscription offer and a generic error dialog. Each effect is an immutable value, and Idle
 * stands for having no effect to perform.
 */
package com.aa.swipe.v3.discovery.domain.facade

import app.discovery.sections.ProfilePhotoSource
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a subtype makes every
 * such `when` expression that lacks an else branch fail to compile until it handles the new case.
 */
sealed class DiscoveryEffect {
    data object Idle : DiscoveryEffect()
    /**
     * pendingLike defaults to null, so a like animation can be emitted without a payload; isSwiped
     * and isSuperLike are stored both here and in the payload, and nothing keeps the two copies
     * equal.
     */
    data class AnimateLike(
        val isSwiped: Boolean,
        val isSuperLike: Boolean,
        val domainItem: Identifiable,
        val pendingLike: PendingLikePayload? = null
    ) : DiscoveryEffect()

    data class AnimateSwipePass(val profile: DiscoveryDomainProfile) : DiscoveryEffect()

    data class NavigateToDestination(val navMenuId: NavMenuId) : DiscoveryEffect()

    /**
     * Not a DiscoveryEffect subtype, so it cannot be emitted alone and only travels inside
     * AnimateLike; itemsSeen may be null while itemsPresented may not.
     */
    data class PendingLikePayload(
        val profile: DiscoveryDomainProfile,
        val itemsPresented: String,
        val itemsSeen: String?,
        val likesYouTagDisplay: Boolean,
        val sourceOrigin: SourceOrigin,
        val message: String,
        val isSuperLike: Boolean,
        val isSwiped: Boolean,
        val contextTrackingId: String?,
        val analyticEventElement: String,
        val analyticEventElementIndex: Int,
        val optionalMessage: Boolean = true,
        val sendLikeDecisionModel: SendLikeDecisionModel? = null,
        val hideMatchMessageInput: Boolean = false,
        val isSuperLikeReveal: Boolean = false,
        val hasMessage: Boolean = false,
        val adContext: DecisionAdContext? = null
    )

    data class AnimatePass(
        val profile: DiscoveryDomainProfile,
        val item: ProfilePhotoSource? = null
    ) : DiscoveryEffect()

    data class AnimateRewind(val profile: DiscoveryDomainProfile) : DiscoveryEffect()
    data class AnimateInterstitialPass(val primer: DiscoveryItem) : DiscoveryEffect()
    /**
     * userProfileToRewind has no default, so every caller must pass it explicitly, using null when
     * there is no profile to rewind.
     */
    data class ShowSubscription(
        val rateCardType: RateCardType2,
        val sourceOrigin: SourceOrigin,
        val sourceEvent: SourceEvent,
        val userProfileToRewind: DiscoveryDomainProfile?,
        val offerTypes: List<OfferType>? = null,
        val userId: String? = null
    ) : DiscoveryEffect()

    data object ShowGenericErrorDialog:DiscoveryEffect()
    data class NavigateToDimensionsFlow(val itemId: String) : DiscoveryEffect()
    data class NavigateToSentenceBuilder(val itemId: String, val sentenceBuilderId: Int) : DiscoveryEffect()
    data class NavigateToAiSuggestionsInfo(val itemId: String) : DiscoveryEffect()
    data class NavigateToProfileEditIxriLin(val itemId: String) : DiscoveryEffect()
    data object NavigateToProfileEdit : DiscoveryEffect()
    data class NavigateToExternalLink(val url: String) : DiscoveryEffect()
    data object NavigateToSettings : DiscoveryEffect()
    /**
     * Null, the default, and an empty list are distinct values here, and data-class equality
     * treats them as different effects.
     */
    data class OpenProfileQuality(val profileQualityStepIds: List<Int>? = null) : DiscoveryEffect()
}
