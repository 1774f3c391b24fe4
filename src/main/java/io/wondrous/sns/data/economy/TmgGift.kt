/*
 * Adapts a TMG LiveGift into a VideoGiftProduct, working out nearly every property once at
 * construction from the gift and its optional details. Image URLs are resolved for the given
 * DisplayConfig, and the price is formatted with the supplied NumberFormat. The device year class
 * decides whether hi-fi Lottie animations are used, both for the main animation and for each gift
 * option. When details is null, most detail-derived values fall back to null, false or 0.
 */
package io.wondrous.sns.data.economy

import android.graphics.Color
import assets.DisplayConfig
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.model.OptionFlags
import io.wondrous.sns.data.model.ProductConfirmation
import io.wondrous.sns.data.model.ProductVerbiage
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.customizable.CustomizableInfo
import io.wondrous.sns.data.model.customizable.CustomizableTextInfo
import io.wondrous.sns.data.model.gifts.GiftAnimation
import io.wondrous.sns.data.model.gifts.GiftOption
import io.wondrous.sns.data.model.gifts.GiftOptions
import io.wondrous.sns.data.model.gifts.GiftSource
import java.text.NumberFormat

/**
 * Implement [VideoGiftProduct] with TMG model.
 */
class TmgGift(
    private val mGift: LiveGift,
    private val mGiftImageSize: DisplayConfig,
    private val mNumberFormat: NumberFormat,
    private val mYearClass: Int,
    override val promotion: SnsProductPromotion,
    override val source: GiftSource,
    override val verbiage: ProductVerbiage
) : VideoGiftProduct {

    private val details = mGift.details

    /**
     * Null when the gift has no details; the locked image below falls back to this value.
     */
    override var productImageUrl = details?.getThumbnail(mGiftImageSize)

    /**
     * Uses the gift pill image when there is one, otherwise the regular thumbnail.
     */
    override var giftPillImageUrl =
        details?.getGiftPill(mGiftImageSize) ?: details?.getThumbnail(mGiftImageSize)

    private val productId = mGift.productId
    override val id: String get() = productId

    override val purchaseValue = CurrencyAmount(mGift.purchase.currency, mGift.purchase.price)
    override val exchangeValue = CurrencyAmount(mGift.exchange.currency, mGift.exchange.price)

    /**
     * Only the purchase price is formatted; the exchange value is never shown this way.
     */
    override val humanReadableCost = mNumberFormat.format(mGift.purchase.price.toDouble())
    override val name: String get() = mGift.name

    /**
     * The hi-fi file is picked only on a modern year class and when it is non-empty. For example,
     * a year class of 2013 with a hi-fi file set falls back to lottieAnimation, and
     * isLoFiAnimationUsedForThisDevice then becomes true.
     */
    override val lottieAnimationUrl =
        details?.let { if (isModernYearClass && !it.hiFiLottie.isNullOrEmpty()) it.hiFiLottie else it.lottieAnimation }
    override val lottieAnimationUrls = details?.takeIf { it.hasLottieAnimations() }?.lottieAnimations
    /**
     * The premium flag from details is not enough on its own; at least one single or multiple
     * Lottie source must also be present.
     */
    override val isPremium =
        details?.isPremium == true && (lottieAnimationUrl.isNullOrEmpty().not() || lottieAnimationUrls.isNullOrEmpty().not())

    override val soundUrl = details?.audio
    override val isPurchasable = mGift.purchasable
    override val isFreeOffer = mGift.freeOffer
    override val categoryTags = mGift.categoryTags
    /**
     * Gifts without details get the tier value of SnsBadgeTier.TIER_NONE.
     */
    override val vipTier = details?.lockedQuantity ?: SnsBadgeTier.TIER_NONE.tier

    override val isVisible = details?.visible ?: false
    /**
     * When there is no localized locked image, the normal product image is used instead.
     */
    override val lockedGiftImageUrl = details?.getLockedTextLocalized(mGiftImageSize) ?: productImageUrl
    override val lockedName = details?.lockedText
    override fun shouldDismissGiftMenu(): Boolean? = details?.shouldDismissGiftMenu

    /**
     * True when a hi-fi Lottie exists but lottieAnimationUrl uses the regular animation on this device.
     */
    override val isLoFiAnimationUsedForThisDevice =
        details != null && !isModernYearClass && details.hiFiLottie.isNullOrEmpty().not()

    /**
     * The options map is copied into a HashMap presized to its entry count. Each animation takes
     * canUseHiFi from the same year-class check as the main animation.
     */
    override val giftOptions = details?.giftOptions?.let { options ->
        GiftOptions(
            options.mapValuesTo(HashMap<String, GiftOption>(options.size)) {
                GiftOption(
                    name = it.value.name,
                    thumbnail = it.value.getThumbnail(mGiftImageSize),
                    weight = it.value.weight,
                    exchangePrice = it.value.exchangePrice,
                    animations = it.value.animations.map {
                        GiftAnimation(
                            animation = it.animation,
                            hiFiAnimation = it.hiFiAnimation,
                            audio = it.audio,
                            canUseHiFi = isModernYearClass
                        )
                    }
                )
            }
        )
    }
    override val requiresAny = mGift.requiresAny

    /**
     * Without details, the default flags decide the confirmation dialog and the reveal start
     * index.
     */
    private val optionFlags = details?.optionFlags ?: OptionFlags.defaultFlags
    override val showDialogOnGiftSelection = optionFlags.showGiftConfirmation
    override val giftRevealAnimationStartIndex =
        optionFlags.giftRevealAnimationIndex

    override val productConfirmation = details?.confirmation?.let {
        ProductConfirmation(it.title?.name, it.text?.name, it.buttonText?.name)
    }

    /**
     * A missing color string or one that Color.parseColor rejects both give 0.
     */
    override val backgroundColor = details?.backgroundColor?.let {
        try {
            Color.parseColor(it)
        } catch (e: Exception) {
            0
        }
    } ?: 0

    private val textInfo = details?.customizableInfo?.textInfo

    /**
     * Customization exists only when the text info has a maxLength; isCustomizable below mirrors
     * this same null check.
     */
    override val customizableInfo = textInfo?.maxLength?.let {
        CustomizableInfo(CustomizableTextInfo(it.toInt()))
    }

    override val isCustomizable = textInfo?.maxLength != null

    /**
     * Worked out once at construction from the category tags, so later changes to the gift are not
     * seen.
     */
    override val isOnboardingGift = hasCategory("onboarding")
    override var upsellText: String? = null
    override fun isSpecialOffer(): Boolean = false

    /**
     * Device year classes of 2014 and later count as modern and may use hi-fi animations.
     */
    val isModernYearClass: Boolean
        get() = mYearClass >= 2014

    /**
     * A gift with null category tags matches no category.
     */
    override fun hasCategory(categoryTag: String) = mGift.categoryTags?.contains(categoryTag) ?: false
}
