/*
 * Models a promotional primer shown as a discovery item. It carries the offer metadata required by
 * DiscoveryItem, its buttons, markdown headline and sub-headline, background and profile image
 * URLs, a hero image variant and an optional rate card type. Equality, hashing and toString are
 * written by hand and cover every constructor property in the same order. The id is a constant, so
 * two instances are told apart only by their content.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.interstitial.model.PromoButton
import app.markdown.MarkdownString
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class DomainSwlyPrimer(
    override val name: String,
    override val sourceEvent: SourceEvent,
    override val sourceOrigin: SourceOrigin,
    override val offerTypes: List<OfferType>,
    val buttons: List<PromoButton>,
    val headline: MarkdownString,
    val subHeadline: MarkdownString,
    val backgroundImageUrl: String,
    val profileImageUrl: String,
    val heroImage: HeroImage,
    val rateCardType: RateCardType2?,
) : DiscoveryItem {

    /**
     * Sealed, so GenderedHeroImage and PlainHeroImage are the only variants, and a when over
     * heroImage needs no else branch. Each subclass's equals checks its own type, so a gendered
     * and a plain image never compare equal, even with the same isTilted.
     */
    sealed class HeroImage(
        val isTilted: Boolean,
    ) {
        class GenderedHeroImage(
            isTilted: Boolean,
            val isMale: Boolean,
        ) : HeroImage(isTilted) {
            override fun equals(other: Any?): Boolean =
                other is GenderedHeroImage && isTilted == other.isTilted && isMale == other.isMale

            /**
             * Combines both flags so that equal objects hash equally. Boolean hashes are 1231 for
             * true and 1237 for false, so isTilted=true with isMale=false gives 31*1231+1237 =
             * 39398.
             */
            override fun hashCode(): Int = 31 * isTilted.hashCode() + isMale.hashCode()
        }

        class PlainHeroImage(
            isTilted: Boolean
        ) : HeroImage(isTilted) {
            override fun equals(other: Any?): Boolean =
                other is PlainHeroImage && isTilted == other.isTilted

            /**
             * Hashes isTilted alone, matching an equals that compares only that flag.
             */
            override fun hashCode(): Int = isTilted.hashCode()
        }
    }

    /**
     * Every instance returns this same string, and equals and hashCode leave it out.
     */
    override val id: String = "DiscoveryDomainSwlyPrimer"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainSwlyPrimer) return false

        if (name != other.name) return false
        if (sourceEvent != other.sourceEvent) return false
        if (sourceOrigin != other.sourceOrigin) return false
        if (offerTypes != other.offerTypes) return false
        if (buttons != other.buttons) return false
        if (headline != other.headline) return false
        if (subHeadline != other.subHeadline) return false
        if (backgroundImageUrl != other.backgroundImageUrl) return false
        if (profileImageUrl != other.profileImageUrl) return false
        // HeroImage subclasses compare by content, so this check passes when both primers hold
        // hero images of the same kind with equal properties.
        if (heroImage != other.heroImage) return false
        if (rateCardType != other.rateCardType) return false

        return true
    }

    /**
     * Follows the field order of equals, so objects that are equal also hash equally. A null
     * rateCardType adds 0 in place of a hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + sourceEvent.hashCode()
        result = 31 * result + sourceOrigin.hashCode()
        result = 31 * result + offerTypes.hashCode()
        result = 31 * result + buttons.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + subHeadline.hashCode()
        result = 31 * result + backgroundImageUrl.hashCode()
        result = 31 * result + profileImageUrl.hashCode()
        result = 31 * result + heroImage.hashCode()
        result = 31 * result + (rateCardType?.hashCode() ?: 0)
        return result
    }

    /**
     * Begins with the id string rather than the class name.
     */
    override fun toString(): String {
        return "DiscoveryDomainSwlyPrimer(" +
            "name=$name, " +
            "sourceEvent=$sourceEvent, " +
            "sourceOrigin=$sourceOrigin, " +
            "offerTypes=$offerTypes, " +
            "buttons=$buttons, " +
            "headline=$headline, " +
            "subHeadline=$subHeadline, " +
            "backgroundImageUrl=$backgroundImageUrl, " +
            "profileImageUrl=$profileImageUrl, " +
            "heroImage=$heroImage, " +
            "rateCardType=$rateCardType)"
    }
}
