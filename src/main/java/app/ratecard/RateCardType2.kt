/*
 * Defines the closed set of rate card products, including three subscription tiers and several
 * consumable items, each carrying a display name, an optional discount push-notification source
 * event, a discount name and a consumable flag. The tier objects take their names from the router
 * options that AppBehaviorAccessor supplies when each object is first initialised, so tier names
 * are configuration-driven, while the other objects use fixed names. The companion's lookups turn
 * a name, discount name, source event or DTO back into an object. The instance methods build and
 * start the rate card screen for the receiving type.
 */
package app.ratecard

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.User
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import java.util.Locale

sealed class RateCardType2(
    val name: String,
    val pnDiscountSourceEvent: SourceEvent? = null,
    val discountName: String = "",
    val isConsumable: Boolean,
) {
    /**
     * Shared base for the subscription tiers: the name comes from tierType, and isConsumable is
     * fixed to false.
     */
    open class TierBase(
        val adRateCardSourceEvent: SourceEvent,
        val pushNotificationSourceEvent: SourceEvent,
        val tierType: RateCardOption,
        pnDiscountSourceEventArg: SourceEvent? = null,
        discountNameArg: String = "",
    ) : RateCardType2(
        name = tierType.name,
        pnDiscountSourceEvent = pnDiscountSourceEventArg,
        discountName = discountNameArg,
        isConsumable = false
    )

    /**
     * The ad and push-notification source events are the same value for each tier, and only the
     * discount event differs.
     */
    data object TierOne : TierBase(
        adRateCardSourceEvent = SourceEvent.TIER_1_CTA,
        pushNotificationSourceEvent = SourceEvent.TIER_1_CTA,
        tierType = AppBehaviorAccessor.appBehavior.primaryRouter,
        pnDiscountSourceEventArg = SourceEvent.TIER_1_DISCOUNT_CTA,
        discountNameArg = "TierOneDiscount"
    )

    data object TierTwo : TierBase(
        adRateCardSourceEvent = SourceEvent.TIER_2_CTA,
        pushNotificationSourceEvent = SourceEvent.TIER_2_CTA,
        tierType = AppBehaviorAccessor.appBehavior.secondaryRouter,
        pnDiscountSourceEventArg =
            SourceEvent.TIER_2_DISCOUNT_CTA,
        discountNameArg = "TierTwoDiscount"
    )

    data object TierThree : TierBase(
        adRateCardSourceEvent = SourceEvent.TIER_3_CTA,
        pushNotificationSourceEvent = SourceEvent.TIER_3_CTA,
        tierType = AppBehaviorAccessor.appBehavior.tertiaryRouter,
        pnDiscountSourceEventArg = SourceEvent.TIER_3_DISCOUNT_CTA,
        discountNameArg = "TierThreeDiscount"
    )

    data object Boost : RateCardType2(
        "Boost",
        pnDiscountSourceEvent = SourceEvent.BOOST_DISCOUNT_CTA,
        discountName = "BoostDiscount",
        isConsumable = true
    )

    data object SuperBoost : RateCardType2(
        "SuperBoost",
        isConsumable = true
    )

    data object SuperLike : RateCardType2(
        "SuperLike",
        pnDiscountSourceEvent = SourceEvent.SUPER_LIKE_DISCOUNT_CTA,
        discountName = "SuperLikeDiscount",
        isConsumable = true
    )

    /**
     * Here the SourceEvent is passed by position, so it fills pnDiscountSourceEvent.
     */
    data object Notes : RateCardType2(
        "Notes",
        SourceEvent.NOTES_DISCOUNT_CTA,
        discountName = "NoteDiscount",
        isConsumable = true
    )

    data object Gold : RateCardType2(
        "Gold",
        isConsumable = true
    )

    data object SwlyAlc : RateCardType2(
        "SWLY ALC",
        isConsumable = true
    )

    data object MoreSites : RateCardType2(
        "More Sites",
        isConsumable = true
    )

    /**
     * Hands this type to RateCardActivity.createIntent. That call takes sourceEvent before
     * sourceOrigin, which is the reverse of this method's parameter order, so the arguments must
     * stay swapped here.
     */
    fun createIntent(
        context: Context,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        user: User? = null,
        thumbnailUri: String? = null,
        gender: Gender? = null,
        offerDetailsType: List<OfferType>? = null,
        previousSourceEvent: SourceEvent? = null,
        destinationMenuId: Int? = null,
        originatingRateCardType: RateCardType2? = null
    ): Intent {
        return RateCardActivity.createIntent(
            context,
            this,
            sourceEvent,
            sourceOrigin,
            user,
            thumbnailUri,
            gender,
            offerDetailsType,
            previousSourceEvent,
            destinationMenuId,
            originatingRateCardType
        )
    }

    fun launch(
        context: Context,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        intentLauncher: ActivityResultLauncher<Intent>? = null,
        user: User? = null,
        thumbnailUri: String? = null,
        gender: Gender? = null,
        offerDetailsType: List<OfferType>? = null,
        previousSourceEvent: SourceEvent? = null,
        destinationMenuId: Int? = null,
        originatingRateCardType: RateCardType2? = null
    ) {
        val intent = createIntent(
            context,
            sourceOrigin,
            sourceEvent,
            user,
            thumbnailUri,
            gender,
            offerDetailsType,
            previousSourceEvent,
            destinationMenuId,
            originatingRateCardType
        )
        // With a launcher, the screen's result goes back to the caller's registered callback.
        // Without one, a plain startActivity gives no result.
        if (intentLauncher != null) {
            intentLauncher.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Case-insensitive and first match wins, so a configured tier name that lowercases to
         * "boost" or "notes" resolves to that product instead. SuperLike matches only "super" and
         * TierThree only "tierthree", not their own names. A null name, or SuperBoost, Gold,
         * SwlyAlc or MoreSites, gives null.
         */
        fun findByName(name: String?): RateCardType2? {
            return when (name?.lowercase()) {
                Boost.name.lowercase() -> Boost
                Notes.name.lowercase() -> Notes
                "super" -> SuperLike
                "tierthree" -> TierThree
                TierTwo.name.lowercase() -> TierTwo
                TierOne.name.lowercase() -> TierOne
                else -> null
            }
        }

        /**
         * Finds the rate card type whose discount name matches, ignoring case.
         */
        fun findByDiscountName(name: String?): RateCardType2? {
            return when (name?.lowercase()) {
                TierThree.discountName.lowercase() -> TierThree
                TierTwo.discountName.lowercase() -> TierTwo
                TierOne.discountName.lowercase() -> TierOne
                Boost.discountName.lowercase() -> Boost
                SuperLike.discountName.lowercase() -> SuperLike
                Notes.discountName.lowercase() -> Notes
                else -> null
            }
        }

        /**
         * Compares against each type's pnDiscountSourceEvent, so only the six types that set one
         * can be found. For example, BOOST_DISCOUNT_CTA gives Boost, and TIER_1_CTA gives null.
         */
        fun findBySourceEvent(sourceEvent: SourceEvent): RateCardType2? {
            return when (sourceEvent) {
                TierOne.pnDiscountSourceEvent -> TierOne
                TierTwo.pnDiscountSourceEvent -> TierTwo
                TierThree.pnDiscountSourceEvent -> TierThree
                Boost.pnDiscountSourceEvent -> Boost
                Notes.pnDiscountSourceEvent -> Notes
                SuperLike.pnDiscountSourceEvent -> SuperLike
                else -> null
            }
        }

        /**
         * An exact, case-sensitive match. Gold, SwlyAlc, MoreSites, null and unknown names throw
         * IllegalStateException through error().
         */
        fun requireByName(name: String?): RateCardType2 {
            return when (name) {
                Boost.name -> Boost
                SuperBoost.name -> SuperBoost
                SuperLike.name -> SuperLike
                Notes.name -> Notes
                TierThree.name -> TierThree
                TierTwo.name -> TierTwo
                TierOne.name -> TierOne
                else -> error("Invalid RateCardType name: $name.")
            }
        }

        /**
         * The exact-name lookup of requireByName for a name that may be missing: a null or unknown
         * name returns null instead of throwing.
         */
        fun fromString(name: String?): RateCardType2? =
            listOf(Boost, SuperBoost, SuperLike, Notes, TierThree, TierTwo, TierOne).firstOrNull { it.name == name }

        /**
         * The names do not line up: Premium maps to TierOne, Elite to TierTwo and Super to
         * SuperLike. SuperBoost is never produced. A null or unlisted DTO throws
         * IllegalStateException.
         */
        fun fromDto(dto: RateCardTypeDto?): RateCardType2 = when (dto) {
            RateCardTypeDto.Premium -> TierOne
            RateCardTypeDto.Elite -> TierTwo
            RateCardTypeDto.Boost -> Boost
            RateCardTypeDto.Super -> SuperLike
            RateCardTypeDto.Gold -> Gold
            RateCardTypeDto.MoreSites -> MoreSites
            RateCardTypeDto.TierThree -> TierThree
            RateCardTypeDto.SwlyAlc -> SwlyAlc
            RateCardTypeDto.Notes -> Notes
            else -> error("Invalid RateCardTypeDto: ${dto?.name}.")
        }
    }
}
