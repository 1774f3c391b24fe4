/*
 * Defines the closed set of one-shot commands the discovery view model can issue, such as
 * navigation, dialogs, sheets, the paywall and upsells. Each is an MviCommand subtype.
 * Payload-free effects are data objects, so each is a single instance. Effects that need arguments
 * are data classes whose fields carry everything the receiver needs. Because the class is sealed,
 * a `when` expression over DiscoveryEffect must cover every subtype, so adding one forces each
 * such handler to be updated.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import app.discovery.sections.GenericProfile
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import app.discovery.suggestion.ProfileSuggestion
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.sentencebuilder.SentenceBuilderSourceOrigin
import boostsummary.BoostSummary
import drameren.DramerenEntryPoint
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.mvi.vm.MviCommand
import sticker.StickerDetailsSource

/** One-off effects emitted by the discovery screen's view model. */
sealed class DiscoveryEffect : MviCommand() {
    /**
     * The destination is identified only by its menu id, so one effect serves every menu entry.
     */
    data class NavigateToDestination(
        val navMenuId: NavMenuId,
    ) : DiscoveryEffect()

    data object NavigateToProfileEdit : DiscoveryEffect()

    data object NavigateToSettings : DiscoveryEffect()

    data object ShowCrossSellModal : DiscoveryEffect()

    data object ShowManualBoostPopup : DiscoveryEffect()

    data object ShowBoostSelectionSheet : DiscoveryEffect()

    data object DismissBoostSelectionSheet : DiscoveryEffect()

    /**
     * The Rive flag travels with the effect, so the receiver does not have to look it up itself.
     */
    data class ShowBoostActiveSheet(
        val isRiveBoostEnabled: Boolean,
    ) : DiscoveryEffect()

    data class ShowBoostSummary(
        val summary: BoostSummary,
        val isRiveBoostEnabled: Boolean,
    ) : DiscoveryEffect()

    data object DismissCrossSellModal : DiscoveryEffect()

    data object ShowGenericErrorDialog : DiscoveryEffect()

    data object LaunchAttentionModal : DiscoveryEffect()

    /**
     * settingId and offerTypes default to null, so most callers pass only the rate card, origin,
     * event and the viewer's profile, which may itself be null.
     */
    data class ShowPaywall(
        val rateCardType: RateCardType2,
        val sourceOrigin: SourceOrigin,
        val sourceEvent: SourceEvent,
        val selfUserProfile: User?,
        val settingId: Int? = null,
        val offerTypes: List<OfferType>? = null,
    ) : DiscoveryEffect()

    data object OpenLocationSettings : DiscoveryEffect()

    data class NavigateToCaptureDordaRia(
        val dordaRiaList: List<CurrentInterest>,
    ) : DiscoveryEffect()

    data class NavigateToSentenceBuilder(
        val sentenceBuilderId: Int,
        val sourceOrigin: SentenceBuilderSourceOrigin,
    ) : DiscoveryEffect()

    data class LaunchMessageBottomSheet(
        val model: ProfileSuggestion,
    ) : DiscoveryEffect()

    /**
     * Both trailing flags default to false. As a data class, two emissions with identical fields
     * compare equal.
     */
    data class NavigateToMatchedScreen(
        val userId: String,
        val mySearchMode: SearchMode,
        val theirSearchMode: SearchMode,
        val sentReactionTypeId: Int,
        val receivedReactionTypeId: Int,
        val hideMessageInput: Boolean = false,
        val newMatchScreen: Boolean = false,
    ) : DiscoveryEffect()

    /**
     * This effect also implements StickerDetailsSource, so the receiver can read it through that
     * interface. sourceOrigin defaults to DISCOVERY when the caller omits it.
     */
    data class NavigateToStickerDetails(
        val otherUserProfile: User?,
        val selfUserProfile: User?,
        val sourceOrigin: SourceOrigin = SourceOrigin.DISCOVERY,
    ) : DiscoveryEffect(),
        StickerDetailsSource {
        // The sticker shown is the other profile's; the viewer's own profile is the one compared.
        override val user: User? get() = otherUserProfile
        override val otherUser: User? get() = selfUserProfile
        // sourceOrigin is non-null, so mode is never null here even though the interface allows
        // it.
        override val mode: SourceOrigin? get() = sourceOrigin
    }

    data object NavigateToDimensionsFlow : DiscoveryEffect()

    data object NavigateToAiSuggestionsInfo : DiscoveryEffect()

    data class NavigateToPreferencesEdit(
        val settingId: Int,
    ) : DiscoveryEffect()

    /**
     * The ad id is kept beside the url so the receiver knows which ad was opened.
     */
    data class OpenAdUrl(
        val url: String,
        val adId: String,
    ) : DiscoveryEffect()

    data class NavigateToExternalLink(
        val url: String,
    ) : DiscoveryEffect()

    data object NavigateToProfileEditIxriLin : DiscoveryEffect()

    data class ShowBlockDialog(
        val userId: String,
        val username: String,
    ) : DiscoveryEffect()

    data class ShowReportDialog(
        val userId: String,
        val isConnection: Boolean,
    ) : DiscoveryEffect()

    data object NavigateToPreferences : DiscoveryEffect()

    data class LaunchDramerenModeInterstitial(
        val entryPoint: DramerenEntryPoint,
    ) : DiscoveryEffect()

    /**
     * Only profile, item and contentType are required. interest, title and description default to
     * null and isSwiped to false.
     */
    data class LaunchSuperLikeUpsell(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val contentType: ContentType,
        val interest: InterestData? = null,
        val isSwiped: Boolean = false,
        val title: String? = null,
        val description: String? = null,
    ) : DiscoveryEffect()

    /**
     * A null list and an empty list are distinct values here; any meaning beyond that is decided
     * by the receiver.
     */
    data class NavigateToOnboardingProfileCompletion(
        val profileQualityStepIds: List<Int>? = null,
    ) : DiscoveryEffect()

    /**
     * This takes the same optional step id list as NavigateToOnboardingProfileCompletion, but it
     * is a separate type, so handlers tell the two apart by class.
     */
    data class ResolveProfileQualityFlow(
        val profileQualityStepIds: List<Int>? = null,
    ) : DiscoveryEffect()
}
