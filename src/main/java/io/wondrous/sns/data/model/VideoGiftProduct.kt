/*
 * Contract for a gift product that extends Product with display, animation, lock, purchase, VIP,
 * sound, category, verbiage and confirmation data. Implementations answer category membership
 * through hasCategory.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.customizable.CustomizableInfo
import io.wondrous.sns.data.model.gifts.GiftOptions
import io.wondrous.sns.data.model.gifts.GiftSource

interface VideoGiftProduct : Product {
    val name: String
    val promotion: SnsProductPromotion
    val customizableInfo: CustomizableInfo?
    val isCustomizable: Boolean
    val lottieAnimationUrl: String?
    val lottieAnimationUrls: List<String>?
    val giftRevealAnimationStartIndex: Int
    val backgroundColor: Int
    val giftPillImageUrl: String?
    val lockedName: String?
    val lockedGiftImageUrl: String?
    val showDialogOnGiftSelection: Boolean
    /**
     * Returns a nullable Boolean, so null is a third answer besides true and false, and callers
     * must handle it.
     */
    fun shouldDismissGiftMenu(): Boolean?
    val isVisible: Boolean
    val source: GiftSource
    val isPurchasable: Boolean
    val vipTier: Int
    val isFreeOffer: Boolean
    val isOnboardingGift: Boolean
    val isPremium: Boolean
    val requiresAny: Set<String>
    val soundUrl: String?
    val categoryTags: List<String>?
    val verbiage: ProductVerbiage
    val isLoFiAnimationUsedForThisDevice: Boolean
    val giftOptions: GiftOptions?
    val productConfirmation: ProductConfirmation?

    fun hasCategory(categoryTag: String): Boolean

    /**
     * An empty companion object lets extension members be declared on VideoGiftProduct itself.
     */
    companion object
}
