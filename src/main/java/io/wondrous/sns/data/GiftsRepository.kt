/*
 * Declares the gift and product contract as an abstract class whose subclasses supply every
 * catalog lookup, product list and send call. Only getGift has a body: it routes a GiftSource to
 * one of four per-surface lookups, so subclasses implement the lookups and getGift follows them.
 * Lookups come in pairs: a Single that fetches, and a getCached variant returning a nullable value
 * that callers must handle. Sends return Single<Boolean> or Completable, and unlockable product
 * lists take a UserInventory and return a Flowable.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.economy.GiftsRefreshedStatus
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import java.util.UUID

/**
 * The live module's gifts and products: the gift catalogs of each surface (video, chat, battles,
 * video call), masks, backgrounds, gestures and consumables, and the sending of gifts. No file held
 * it; written from its implementation, TmgGiftsRepository, which the module's DI binds.
 */
abstract class GiftsRepository {
    /**
     * The lookup getGift uses for GiftSource.VIDEO.
     */
    abstract fun getVideoGift(productId: String): Single<VideoGiftProduct>

    /** A gift from the catalog of the given source. */
    fun getGift(source: GiftSource, productId: String): Single<VideoGiftProduct> = when (source) {
        // Kotlin requires this when expression to be exhaustive, so adding a GiftSource constant
        // stops compiling until it gets a branch here.
        GiftSource.VIDEO -> getVideoGift(productId)
        // VIDEO_CHAT reads the video call catalog, not the chat catalog.
        GiftSource.VIDEO_CHAT -> getVideoCallGift(productId)
        // The chat catalog is the one ConversationInputViewModel's gifts are sent from, through
        // sendChatGift.
        GiftSource.CHAT -> getChatGift(productId)
        GiftSource.BATTLES -> getBattlesGift(productId)
    }

    /**
     * A stream of refresh status changes, paired with the catalog streams below.
     */
    abstract fun getVideoGiftsRefreshStatus(): Observable<GiftsRefreshedStatus>

    abstract fun loadGifts(): Single<List<VideoGiftProduct>>

    /**
     * Synchronous and nullable, unlike the Single lookups. Callers must handle a null product.
     */
    abstract fun getCachedBackgroundProduct(productId: String): UnlockableProduct?

    abstract fun sendVideoGift(
        productId: String,
        networkUserId: String,
        broadcastId: String,
        viewerId: String?,
        socialNetwork: String,
        purchaseValue: CurrencyAmount,
        customizableText: String?
    ): Single<Boolean>

    /**
     * The mask counterpart of getCachedBackgroundProduct: synchronous and nullable.
     */
    abstract fun getCachedMaskProduct(productId: String): UnlockableProduct?

    abstract fun sendChatGift(
        orderId: UUID,
        productId: String,
        socialNetwork: String,
        userNetworkId: String,
        messageThreadId: String,
        purchaseValue: CurrencyAmount
    ): Single<Boolean>

    abstract fun getCachedGestureProduct(productId: String): GestureProduct?

    abstract fun sendChatGiftWithSource(
        orderId: UUID,
        productId: String,
        socialNetwork: String,
        userNetworkId: String,
        messageThreadId: String,
        source: String,
        purchaseValue: CurrencyAmount
    ): Single<Boolean>

    /**
     * Unlike the other send calls, it takes the order id as a String rather than a UUID.
     */
    abstract fun sendFreeGift(orderId: String): Completable

    abstract fun getCachedVideoCallGift(productId: String): VideoGiftProduct?

    abstract fun sendGuestVideoGift(
        productId: String,
        networkUserId: String,
        broadcastId: String,
        viewerId: String?,
        socialNetwork: String,
        purchaseValue: CurrencyAmount,
        customizableText: String?
    ): Single<Boolean>

    /**
     * Addresses the receiver by destinationUser and destinationKey rather than by a network id and
     * message thread.
     */
    abstract fun sendVideoCallGift(
        orderId: UUID,
        productId: String,
        destinationUser: String,
        destinationKey: String,
        purchaseValue: CurrencyAmount
    ): Single<Boolean>

    /**
     * broadcastId is nullable, so a consumable can also be used outside a broadcast.
     */
    abstract fun useConsumableProduct(productId: String, screenSource: String, broadcastId: String?): Completable

    abstract fun videoCallGifts(): Observable<List<VideoGiftProduct>>

    abstract fun videoGifts(): Observable<List<VideoGiftProduct>>

    abstract fun battlesGifts(): Observable<List<VideoGiftProduct>>

    /**
     * A one-shot Single, while chatGifts below is an Observable that can emit again.
     */
    abstract fun chatGiftOffers(): Single<List<VideoGiftProduct>>

    abstract fun chatGifts(): Observable<List<VideoGiftProduct>>

    /**
     * Each refresh method pairs with a get method of the same product kind below; both take the
     * user's inventory.
     */
    abstract fun refreshBackgroundProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>>

    abstract fun refreshMaskProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>>

    abstract fun refreshGesturesProducts(userInventory: UserInventory): Flowable<List<GestureProduct>>

    abstract fun getBackgroundProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>>

    abstract fun getBattlesGift(productId: String): Single<VideoGiftProduct>

    abstract fun getCachedBattlesGift(productId: String): VideoGiftProduct?

    abstract fun getBattlesGiftsRefreshStatus(): Observable<GiftsRefreshedStatus>

    abstract fun getCachedVideoGifts(): List<VideoGiftProduct>?

    abstract fun getChatGift(productId: String): Single<VideoGiftProduct>

    abstract fun getCachedChatGift(productId: String): VideoGiftProduct?

    abstract fun getChatGiftsRefreshStatus(): Observable<GiftsRefreshedStatus>

    /**
     * Looked up by SKU rather than by product id, and null when there is no such product.
     */
    abstract fun getConsumableProduct(productSku: String): ConsumablesProduct?

    abstract fun getConsumablesProducts(userInventory: UserInventory, baseUrl: String): Observable<List<ConsumablesProduct>>

    abstract fun getMaskProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>>

    abstract fun getGesturesProducts(userInventory: UserInventory): Flowable<List<GestureProduct>>

    abstract fun getCachedVideoGift(productId: String): VideoGiftProduct?

    abstract fun getUnlockableProduct(source: String, productId: String): UnlockableProduct?

    abstract fun getVideoCallGift(productId: String): Single<VideoGiftProduct>

    abstract fun getVideoCallGiftsRefreshStatus(): Observable<GiftsRefreshedStatus>
}
