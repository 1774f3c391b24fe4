/*
 * Builds a primer rate-card interstitial for the discovery deck from a screen config. evaluate
 * rejects configs named DimensionsIntroduction and any whose displayTemplate is outside templates.
 * It then reads the first content entry, keeps its buttons other than Id and Reload behaviors, and
 * picks a hero image from the status and the self user's gender. The insertion position is the
 * resolved position minus the swipes already counted. Missing content or an empty button list
 * yields null.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import app.interstitial.model.LoadStatus
import app.interstitial.model.NavigationAction
import app.interstitial.model.PromoButton
import app.interstitial.model.ScreenConfig
import app.markdown.MarkdownString
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.discovery.domain.model.DomainSwlyPrimer
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial

class PrimerInterstitialProvider(
    private val profile: AffinityProfileRepo,
    private val swipeCountManager: SwipeCountManager,
) : InterstitialUseCase {

    override suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        val status = interstitial.displayTemplate
        val id = interstitial.name
        if (id == "DimensionsIntroduction" || status !in templates) return null
        // When the profile call returns no user, isMale is false, so a gendered hero image shows
        // the non-male variant.
        val user: User? = profile.fetchSelfUser().data
        val isMale = user?.gender == Gender.MALE

        // Cancelled and Skipped tilt the hero image; Failed and Ready do not.
        val isTilted = status in tiltedTemplates

        val content = interstitial.content.firstOrNull() ?: return null
        val rateCardType = content.rateCardType
        // Id and reload buttons are not shown on the primer card
        val buttons = content.buttons.orEmpty()
            .filter { it.behavior !is PromoButton.ButtonBehavior.IdBehavior && it.behavior !is PromoButton.ButtonBehavior.ReloadBehavior }
            .takeIf(List<PromoButton>::isNotEmpty)
            ?: return null
        // Only an OpenUrl background asset supplies a URL; any other kind leaves the background
        // empty.
        val background = (content.backgroundAsset as? NavigationAction.OpenUrl)?.url.orEmpty()
        val title = content.title
        val header = title?.header ?: MarkdownString.empty()
        val subHeader = title?.subHeader ?: MarkdownString.empty()
        val imageUrl = title?.imageUrl.orEmpty()

        val heroImage: DomainSwlyPrimer.HeroImage = run {
            when (status) {
                // Failed and Cancelled get a plain hero image. Ready and Skipped, the only other
                // statuses that pass the templates check, get the gendered one.
                LoadStatus.Failed,
                LoadStatus.Cancelled,
                    -> DomainSwlyPrimer.HeroImage.PlainHeroImage(
                    isTilted = isTilted,
                )
                else -> DomainSwlyPrimer.HeroImage.GenderedHeroImage(
                    isTilted = isTilted,
                    isMale = isMale
                )
            }
        }

        // A null resolved position counts as 0 for the offset but leaves hasExplicitPosition
        // false. For example, position 5 after 3 swipes inserts at 2, and after 7 swipes it
        // inserts at 0.
        val position = interstitial.resolvePosition()
        // Position relative to the swipes already made, never below zero
        val relativePosition = ((position ?: 0) - swipeCountManager.swipeCount.value).coerceAtLeast(0)

        // Tier three rate cards get the TIER_3_CTA source event; every other type falls back to
        // TIER_2_CTA.
        val entity = DomainSwlyPrimer(
            name = id,
            sourceEvent = SourceEvent.TIER_3_CTA.takeIf { rateCardType == RateCardType2.TierThree }
                ?: SourceEvent.TIER_2_CTA,
            sourceOrigin = SourceOrigin.PRIMER_RATE_CARD,
            offerTypes = listOf(OfferType.None),
            buttons = buttons,
            headline = header,
            subHeadline = subHeader,
            backgroundImageUrl = background,
            profileImageUrl = imageUrl,
            heroImage = heroImage,
            rateCardType = rateCardType
        )

        return DiscoveryDeckInterstitial(
            item = entity,
            positionToInsert = relativePosition,
            hasExplicitPosition = position != null,
        )
    }

    private val templates = listOf(
        LoadStatus.Failed,
        LoadStatus.Cancelled,
        LoadStatus.Ready,
        LoadStatus.Skipped
    )
    private val tiltedTemplates = listOf(
        LoadStatus.Cancelled,
        LoadStatus.Skipped,
    )
}
