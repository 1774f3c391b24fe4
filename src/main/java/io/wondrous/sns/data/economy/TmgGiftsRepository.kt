/*
 * Fetches, caches and serves gift catalogs for four sources (live video, chat, battles and video
 * call), along with unlockable masks, backgrounds and gestures and consumable products, and sends
 * gifts to users. Each catalog is loaded by accumulating every page from its API. Gifts are
 * converted to TmgGift and stored in a per-source LinkedHashMap, and unlockables and consumables
 * are kept in mutable lists. The public gift streams start from the cache, go to the network only
 * when the cache is empty, and rebuild their lists whenever a refresh subject or the gifts manager
 * signals a change. Send calls report the new balances to the host economy, retry once on most 5xx
 * errors, and map failures to domain exceptions; an invalid-gift failure asks the manager to
 * refresh that source.
 */
package io.wondrous.sns.data.economy

import android.content.Context
import com.meetme.utils.rxjava.toResult
import assets.DisplayConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.chat.request.SendChatGiftRequest
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.live.response.SendFreeGiftResponse
import io.wondrous.sns.api.tmg.live.response.UseConsumableProductResponse
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.api.tmg.videocall.request.SendVideoCallGiftRequest
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.data.common.SnsPagedCollection
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.ProductVerbiage
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.data.paging.RxPageAccumulationUseCase
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import retrofit2.Response
import com.aa.swipe.ui.ScreenUtils
import users.NetworkUserIds

/**
 * Single instance holding in-memory caches shared by every caller, so each catalog is fetched once
 * and then served from memory until a refresh replaces it.
 */
@Singleton
class TmgGiftsRepository @Inject constructor(
    context: Context,
    private val chatApi: TmgChatApi,
    private val liveApi: TmgLiveApi,
    private val economyApi: TmgEconomyApi,
    private val giftImageSize: DisplayConfig,
    private val battlesApi: TmgBattlesApi,
    private val tmgConverter: TmgConverter,
    private val config: LegacyHostAppConfig,
    private val videoCallApi: TmgVideoCallApi,
    private val economy: SnsHostEconomy,
    private val giftsManager: TmgGiftsManager,
    sortHelper: TmgGiftsSortHelper
) : GiftsRepository() {

    /**
     * Gift caches keyed by product id, one per source. Insertion order follows the server's order,
     * and areCacheKeysEqual relies on that order to detect changes.
     */
    private val allVideoGifts = LinkedHashMap<String, TmgGift>()
    private val allChatGifts = LinkedHashMap<String, TmgGift>()
    private val allBattlesGifts = LinkedHashMap<String, TmgGift>()
    private val allVideoCallGifts = LinkedHashMap<String, TmgGift>()
    /**
     * Unlockable and consumable caches. Their load methods clear and refill them in place on each
     * successful fetch.
     */
    private val maskProducts = mutableListOf<UnlockableProduct>()
    private val backgroundProducts = mutableListOf<UnlockableProduct>()
    private val gestureProducts = mutableListOf<GestureProduct>()
    private val consumables = mutableListOf<ConsumablesProduct>()
    /**
     * Formatter for the device's default locale, handed to each TmgGift built from a LiveGift.
     */
    private val numberFormat: NumberFormat = DecimalFormat.getInstance(Locale.getDefault())
    private val screenDensity = ScreenUtils.getScreenDensity(context)
    /**
     * Each subscription takes the first value the helper's stream emits and falls back to DEFAULT
     * if that stream fails, so a sort-order failure never stops a gift load.
     */
    private val sortOrder: Single<TmgGiftsSortOrder> =
        sortHelper.sortOrder
            .firstOrError()
            .onErrorReturnItem(TmgGiftsSortOrder.DEFAULT)
    /**
     * Directory under the app cache that is passed to the converter when unlockable and gesture
     * products are built.
     */
    private val cachePath = "${context.cacheDir.absolutePath}/unlockables"
    /**
     * Each updateGiftCache call emits the outcome of a reload on the subject for that source. The
     * public gift streams rebuild their lists on every emission.
     */
    private val videoGiftsRefreshSubject = PublishSubject.create<GiftsRefreshedStatus>()
    private val chatGiftsRefreshSubject = PublishSubject.create<GiftsRefreshedStatus>()
    private val battlesGiftsRefreshSubject = PublishSubject.create<GiftsRefreshedStatus>()
    private val videoCallGiftsRefreshSubject = PublishSubject.create<GiftsRefreshedStatus>()
    /**
     * Each catalog load announces on this subject the source it is fetching.
     */
    private val giftSourceSubject = PublishSubject.create<GiftSource>()

    // Emits true when a consumable was rejected as invalid, false after the catalog was reloaded
    private val inactiveProductSubject = PublishSubject.create<Boolean>()

    /**
     * Returns the cached gift at once when present. Otherwise it loads every page with the current
     * sort order and no currency, refreshes the video cache, and looks the id up again. An id that
     * is still missing fails with IllegalArgumentException, which handleError passes through
     * unchanged.
     */
    override fun getVideoGift(productId: String): Single<VideoGiftProduct> {
        return getCachedVideoGift(productId)?.let { Single.just(it) }
            ?: sortOrder.flatMap { order ->
                RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                    override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> =
                        liveApi.listGifts(null, order.value, nextPageToken)
                            .extractGiftsResponse()
                            .map { SnsPagedCollection(it.items, it.nextCursor) }
                }).loadAllPages()
            }.toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allVideoGifts, giftImageSize, numberFormat, videoGiftsRefreshSubject)
                }
                .map<VideoGiftProduct> { getCachedVideoGift(productId) ?: throw IllegalArgumentException() }
                .firstOrError()
                .onErrorResumeNext { handleError(it) }
    }

    /**
     * Emits the battles gifts that are purchasable. Because concat subscribes lazily, the remote
     * load runs only when the cached list is empty. If both lists are empty, an empty list is
     * emitted instead of an error.
     */
    private fun createBattlesGiftsObservable(): Observable<List<VideoGiftProduct>> {
        val cachedGifts = Single.just(allBattlesGifts.getPurchasableGifts())
        val remoteGifts = loadBattlesApiGifts()
            .doOnSuccess { gifts ->
                updateGiftCache(gifts, allBattlesGifts, giftImageSize, numberFormat, battlesGiftsRefreshSubject)
            }
            .map { allBattlesGifts.getPurchasableGifts() }
        // Example: when the cache holds three purchasable gifts, first() takes them and the
        // network is never hit. When the cache is empty, the fetched list is emitted, or
        // emptyList() if that is empty too.
        return Single.concat(cachedGifts, remoteGifts)
            .filter { it.isNotEmpty() }
            .first(emptyList())
            .onErrorResumeNext { handleError(it) }
            .toObservable()
    }

    /**
     * The reload branch maps its own result to false, and filter drops that value, so it emits
     * nothing itself. Its effects are updating the cache, which pushes the real status onto
     * videoGiftsRefreshSubject, and resetting the manager's refresh flag. Errors also become
     * false, so a failed reload still resets the flag.
     */
    override fun getVideoGiftsRefreshStatus(): Observable<GiftsRefreshedStatus> =
        Observable.merge(
            videoGiftsRefreshSubject,
            loadLiveApiGifts()
                .toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allVideoGifts, giftImageSize, numberFormat, videoGiftsRefreshSubject)
                }
                .map { GiftsRefreshedStatus(false) }
                .onErrorReturnItem(GiftsRefreshedStatus(false))
                .doOnNext { giftsManager.resetRefresh(GiftSource.VIDEO) }
                .filter { it.hasUpdate }
        )

    /**
     * Same cache-first pattern as the battles stream, applied to the chat cache and the chat API.
     */
    private fun createChatGiftsObservable(): Observable<List<VideoGiftProduct>> {
        val cachedGifts = Single.just(allChatGifts.getPurchasableGifts())
        val remoteGifts = loadChatApiGifts()
            .doOnSuccess { gifts ->
                updateGiftCache(gifts, allChatGifts, giftImageSize, numberFormat, chatGiftsRefreshSubject)
            }
            .map { allChatGifts.getPurchasableGifts() }
        return Single.concat(cachedGifts, remoteGifts)
            .filter { it.isNotEmpty() }
            .first(emptyList())
            .onErrorResumeNext { handleError(it) }
            .toObservable()
    }

    /**
     * Same cache-first pattern, applied to the video-call cache and API.
     */
    private fun createVideoCallGiftsObservable(): Observable<List<VideoGiftProduct>> {
        val cachedGifts = Single.just(allVideoCallGifts.getPurchasableGifts())
        val remoteGifts = loadVideoCallApiGifts()
            .doOnSuccess { gifts ->
                updateGiftCache(gifts, allVideoCallGifts, giftImageSize, numberFormat, videoCallGiftsRefreshSubject)
            }
            .map { allVideoCallGifts.getPurchasableGifts() }
        return Single.concat(cachedGifts, remoteGifts)
            .filter { it.isNotEmpty() }
            .first(emptyList())
            .onErrorResumeNext { handleError(it) }
            .toObservable()
    }

    /**
     * Unlike the other sources, video lists include onboarding gifts as well as purchasable ones.
     */
    private fun createVideoGiftsObservable(): Observable<List<VideoGiftProduct>> {
        val cachedGifts = Single.just(allVideoGifts.getOnboardingOrPurchasableGifts())
        val remoteGifts = loadLiveApiGifts()
            .doOnSuccess { gifts ->
                updateGiftCache(gifts, allVideoGifts, giftImageSize, numberFormat, videoGiftsRefreshSubject)
            }
            .map { allVideoGifts.getOnboardingOrPurchasableGifts() }
        return Single.concat(cachedGifts, remoteGifts)
            .filter { it.isNotEmpty() }
            .first(emptyList())
            .onErrorResumeNext { handleError(it) }
            .toObservable()
    }

    /**
     * Blocks the calling thread while all pages load, so the result must be subscribed off the
     * main thread. It uses the configured currency but no sort order.
     */
    @Deprecated("Use videoGifts(), which handles any caching actions necessary", ReplaceWith("videoGifts()"))
    override fun loadGifts(): Single<List<VideoGiftProduct>> {
        return Single.fromCallable {
            giftSourceSubject.onNext(GiftSource.VIDEO)

            // toResult turns a failure into a value, so blockingGet returns instead of throwing,
            // and the error is rethrown below from inside fromCallable.
            val result = RxPageAccumulationUseCase(
                object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                    override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> =
                        liveApi.listGifts(config.giftCurrency(), null, nextPageToken)
                            .extractGiftsResponse()
                            .map { SnsPagedCollection(it.items, it.nextCursor) }
                }).loadAllPages()
                .doOnSuccess { gifts ->
                    updateGiftCache(gifts, allVideoGifts, giftImageSize, numberFormat, videoGiftsRefreshSubject)
                }
                .toResult()
                .blockingGet()

            if (result.isFailure) {
                throw result.error
            }

            // Returns every cached video gift except those tagged premium-subscription, with no
            // purchasable filter, unlike the streaming methods.
            allVideoGifts.values.excludePremiumSubscriptions()
        }
    }

    override fun getCachedBackgroundProduct(productId: String): UnlockableProduct? =
        backgroundProducts.findProduct(productId)

    /**
     * HTTP failures become domain exceptions by status code. A code with no mapping becomes a
     * plain Exception carrying the HTTP message. Non-HTTP errors pass through untouched.
     */
    private fun <T> handleError(throwable: Throwable): Single<T> {
        if (throwable is HttpException) {
            val resultException = exceptionForStatus(throwable.code()) ?: Exception(throwable.message())
            return Single.error(resultException)
        }
        return Single.error(throwable)
    }

    override fun sendVideoGift(
        productId: String,
        networkUserId: String,
        broadcastId: String,
        viewerId: String?,
        socialNetwork: String,
        purchaseValue: CurrencyAmount,
        customizableText: String?
    ): Single<Boolean> {
        // The destination argument is null for a regular viewer gift; sendGuestVideoGift passes
        // "GUEST". The viewerId argument is not forwarded.
        return sendVideoGiftRequest(productId, networkUserId, broadcastId, socialNetwork, null, purchaseValue, customizableText)
    }

    override fun getCachedMaskProduct(productId: String): UnlockableProduct? =
        maskProducts.findProduct(productId)

    override fun sendChatGift(
        orderId: UUID,
        productId: String,
        socialNetwork: String,
        userNetworkId: String,
        messageThreadId: String,
        purchaseValue: CurrencyAmount
    ): Single<Boolean> {
        // Plain chat gifts are sent with the source label "chat".
        return sendChatGiftWithSource(orderId, productId, socialNetwork, userNetworkId, messageThreadId, "chat", purchaseValue)
    }

    override fun getCachedGestureProduct(productId: String): GestureProduct? =
        gestureProducts.findProduct(productId)

    override fun sendChatGiftWithSource(
        orderId: UUID,
        productId: String,
        socialNetwork: String,
        userNetworkId: String,
        messageThreadId: String,
        source: String,
        purchaseValue: CurrencyAmount
    ): Single<Boolean> {
        // The recipient is addressed by a hash of the network user id and social network, and that
        // same value is reported with mapped errors.
        val destinationUser = NetworkUserIds.md5(userNetworkId, socialNetwork)
        val request = SendChatGiftRequest(productId, destinationUser, source)
        // The server order id is the caller's UUID, so the single retry below resends the same
        // order id.
        return chatApi.sendGift(orderId.toString(), request)
            .doOnSuccess { response ->
                economy.onTransaction(tmgConverter.convertCurrencyBalances(response.balances), -purchaseValue.amount.toLong())
            }
            .map { true }
            .retry(1, ::isRetryError)
            .onErrorResumeNext { mapGiftError(it, GiftSource.CHAT, destinationUser) }
    }

    /**
     * 400, 404 and 409 all map to IllegalArgumentException, which useConsumableProduct treats as
     * an inactive product. 503 maps to TemporarilyUnavailableException, and any other code returns
     * null so callers fall back to a generic exception.
     */
    private fun exceptionForStatus(code: Int): Exception? =
        when (code) {
            400, 404, 409 -> IllegalArgumentException()
            503 -> TemporarilyUnavailableException()
            else -> null
        }

    /**
     * Only the error mapping is applied; the response body is discarded and success completes.
     */
    override fun sendFreeGift(orderId: String): Completable =
        liveApi.sendFreeGift(orderId)
            .onErrorResumeNext { handleError<SendFreeGiftResponse>(it) }
            .toCompletable()

    override fun getCachedVideoCallGift(productId: String): VideoGiftProduct? = allVideoCallGifts[productId]

    override fun sendGuestVideoGift(
        productId: String,
        networkUserId: String,
        broadcastId: String,
        viewerId: String?,
        socialNetwork: String,
        purchaseValue: CurrencyAmount,
        customizableText: String?
    ): Single<Boolean> {
        // Same request as sendVideoGift with the destination set to "GUEST".
        return sendVideoGiftRequest(productId, networkUserId, broadcastId, socialNetwork, "GUEST", purchaseValue, customizableText)
    }

    /**
     * Order-sensitive comparison of two key sets. For example, [a,b] against [b,a] is false at the
     * first pair, and [a,b] against [a,b,c] is false because the second iterator still has c.
     */
    private fun areCacheKeysEqual(
        cache1: LinkedHashMap<String, TmgGift>,
        cache2: LinkedHashMap<String, TmgGift>
    ): Boolean {
        val iterator1 = cache1.keys.iterator()
        val iterator2 = cache2.keys.iterator()
        // Compare entries until one list runs out
        while (iterator1.hasNext() && iterator2.hasNext()) {
            if (iterator1.next() != iterator2.next()) {
                return false
            }
        }
        // Both lists should run out
        return !(iterator1.hasNext() || iterator2.hasNext())
    }

    /**
     * The destination user and key are sent as given, with no hashing, unlike chat and video
     * gifts.
     */
    override fun sendVideoCallGift(
        orderId: UUID,
        productId: String,
        destinationUser: String,
        destinationKey: String,
        purchaseValue: CurrencyAmount
    ): Single<Boolean> {
        val request = SendVideoCallGiftRequest(productId, destinationUser, destinationKey)
        // Uses the same order-id, balance, retry and error-mapping sequence as
        // sendChatGiftWithSource, with VIDEO_CHAT as the source used for refreshes.
        return videoCallApi.sendGift(orderId.toString(), request)
            .doOnSuccess { response ->
                economy.onTransaction(tmgConverter.convertCurrencyBalances(response.balances), -purchaseValue.amount.toLong())
            }
            .map { true }
            .retry(1, ::isRetryError)
            .onErrorResumeNext { mapGiftError(it, GiftSource.VIDEO_CHAT, destinationUser) }
    }

    // Server errors other than 503 are retried once
    private fun isRetryError(throwable: Throwable): Boolean {
        // Example: 500 and 502 are retried once. 503 is not, because it means temporarily
        // unavailable. 4xx codes and non-HTTP errors are never retried.
        if (throwable is HttpException) {
            val code = throwable.code()
            return code != 503 && code in 500..599
        }
        return false
    }

    /**
     * A fresh UUID is generated per call, so each invocation is a distinct server request.
     */
    override fun useConsumableProduct(productId: String, screenSource: String, broadcastId: String?): Completable =
        liveApi.useConsumableProduct(UUID.randomUUID(), productId, screenSource, broadcastId)
            .onErrorResumeNext { throwable ->
                if (throwable is HttpException) {
                    val exception = exceptionForStatus(throwable.code()) ?: Exception(throwable.message())
                    // A 400, 404 or 409 means the product is no longer usable. Emitting true makes
                    // any open getConsumablesProducts stream clear its cache and reload the
                    // catalog.
                    if (exception is IllegalArgumentException) {
                        inactiveProductSubject.onNext(true)
                    }
                    Single.error<UseConsumableProductResponse>(exception)
                } else {
                    Single.error<UseConsumableProductResponse>(throwable)
                }
            }
            .retry(1, ::isRetryError)
            .ignoreElement()

    /**
     * Sort order is resolved before the source is announced and all battles pages are accumulated
     * into one list. Nothing is cached here; callers decide which cache to update.
     */
    private fun loadBattlesApiGifts(): Single<List<LiveGift>> {
        return sortOrder.flatMap { order ->
            giftSourceSubject.onNext(GiftSource.BATTLES)
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> {
                    return battlesApi.getGifts(order.value, nextPageToken)
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
                }
            }).loadAllPages()
        }
    }

    /**
     * The stream starts with the cache-first list. It then rebuilds on every video-call
     * refresh-subject emission, and on manager refresh requests whose reload reports a change.
     * switchMap drops a rebuild still in flight when a newer trigger arrives.
     */
    override fun videoCallGifts(): Observable<List<VideoGiftProduct>> =
        Observable.merge(
            videoCallGiftsRefreshSubject.switchMap { createVideoCallGiftsObservable() },
            giftsManager.observeRefresh(GiftSource.VIDEO_CHAT)
                .switchMap { getGiftsRefreshedStatus(it) }
                .filter { it.hasUpdate }
                .switchMap { createVideoCallGiftsObservable() }
        ).startWith(createVideoCallGiftsObservable())

    /**
     * Chat pages come wrapped in Retrofit responses, so extractGiftsResponse turns non-2xx replies
     * into HttpException before paging continues.
     */
    private fun loadChatApiGifts(): Single<List<LiveGift>> {
        return sortOrder.flatMap { order ->
            giftSourceSubject.onNext(GiftSource.CHAT)
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> {
                    return chatApi.getGifts(order.value, nextPageToken)
                        .extractGiftsResponse()
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
                }
            }).loadAllPages()
        }
    }

    /**
     * Uses the same merge of refresh triggers as videoCallGifts, applied to the video cache and
     * the VIDEO manager signal.
     */
    override fun videoGifts(): Observable<List<VideoGiftProduct>> =
        Observable.merge(
            videoGiftsRefreshSubject.switchMap { createVideoGiftsObservable() },
            giftsManager.observeRefresh(GiftSource.VIDEO)
                .switchMap { getGiftsRefreshedStatus(it) }
                .filter { it.hasUpdate }
                .switchMap { createVideoGiftsObservable() }
        ).startWith(createVideoGiftsObservable())

    /**
     * Returns the cached consumables when non-empty, and otherwise all fetched pages converted
     * with the image size and base URL.
     */
    private fun loadConsumablesProducts(baseUrl: String): Observable<List<ConsumablesProduct>> {
        // The cached branch is a read-only view of the shared list, so later clears and refills of
        // that list are visible through it.
        val cachedProducts = Single.just(Collections.unmodifiableList(consumables))
        val remoteProducts =
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<ConsumablesResponseItem> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<ConsumablesResponseItem>> =
                    liveApi.fetchConsumableProducts(nextPageToken)
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
            }).loadAllPages()
                .map { response ->
                    tmgConverter.toConsumablesProducts(
                        response,
                        baseUrl,
                        giftImageSize.size()
                    )
                }
                .doOnSuccess { consumablesList ->
                    consumables.clear()
                    // Replacing the cache and emitting false marks the catalog as reloaded.
                    // getConsumablesProducts reacts only to true, so this emission does not
                    // trigger another reload.
                    consumables.addAll(consumablesList)
                    inactiveProductSubject.onNext(false)
                }

        return Single.concat(cachedProducts, remoteProducts)
            .filter { it.isNotEmpty() }
            .first(consumables)
            .onErrorResumeNext { handleError(it) }
            .toObservable()
    }

    /**
     * Video gifts are requested with both the configured gift currency and the sort order.
     */
    private fun loadLiveApiGifts(): Single<List<LiveGift>> {
        return sortOrder.flatMap { order ->
            giftSourceSubject.onNext(GiftSource.VIDEO)
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> =
                    liveApi.listGifts(config.giftCurrency(), order.value, nextPageToken)
                        .extractGiftsResponse()
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
            }).loadAllPages()
        }
    }

    /**
     * Shared loader for masks and backgrounds. The caller's list is the cache, so a successful
     * fetch clears and refills that same list. An empty list forces the fetch.
     */
    private fun loadUnlockables(
        productType: String,
        products: MutableList<UnlockableProduct>,
        userInventory: UserInventory
    ): Flowable<List<UnlockableProduct>> {
        val passedProducts = Single.just(Collections.unmodifiableList(products))
        val remoteProducts =
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<UnlockablesResponseItem> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<UnlockablesResponseItem>> =
                    liveApi.listUnlockableProducts(productType, nextPageToken)
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
            }).loadAllPages()
                .map { response ->
                    tmgConverter.convertUnlockableProducts(
                        response,
                        userInventory,
                        cachePath
                    )
                }
                .doOnSuccess { unlockableList ->
                    products.clear()
                    products.addAll(unlockableList)
                }

        // The fallback default is the shared list itself, which is then empty when no products
        // were found.
        return Single.concat(passedProducts, remoteProducts)
            .filter { it.isNotEmpty() }
            .first(products)
            .onErrorResumeNext { handleError(it) }
            .toFlowable()
    }

    /**
     * Video-call gifts come back without a Retrofit Response wrapper, so no response extraction is
     * needed.
     */
    private fun loadVideoCallApiGifts(): Single<List<LiveGift>> {
        return sortOrder.flatMap { order ->
            giftSourceSubject.onNext(GiftSource.VIDEO_CHAT)
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> {
                    return videoCallApi.getGifts(order.value, nextPageToken)
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
                }
            }).loadAllPages()
        }
    }

    /**
     * Filters the loaded catalog down to the products the converter finds available for the given
     * inventory.
     */
    private fun matchConsumablesCatalog(
        userInventory: UserInventory,
        baseUrl: String
    ): Observable<List<ConsumablesProduct>> =
        loadConsumablesProducts(baseUrl)
            .map { products ->
                tmgConverter.getAvailableProducts(products, userInventory)
            }

    /**
     * Builds a fresh map from the server list, drops gifts with no product image, replaces the
     * cache with it, and reports whether anything changed.
     */
    private fun updateGiftCache(
        liveGifts: List<LiveGift>,
        allCache: LinkedHashMap<String, TmgGift>,
        imageSize: DisplayConfig,
        numberFormat: NumberFormat,
        giftsUpdatedSubject: PublishSubject<GiftsRefreshedStatus>
    ) {
        val newGifts = LinkedHashMap<String, TmgGift>()
        var hasNewGift = false
        // Example: cache [a,b] and server [a,b,d] sets hasNewGift because d is unknown, so an
        // update is reported.
        liveGifts.forEach {
            val gift = it.toGift(imageSize, numberFormat)
            if (gift.productImageUrl != null) {
                newGifts[gift.id] = gift
                if (!allCache.containsKey(gift.id)) {
                    hasNewGift = true
                }
            }
        }
        // Check for removed gifts as well
        if (allCache.size > newGifts.size) {
            allCache.keys
                .filter { !newGifts.containsKey(it) }
                .toSet()
                .forEach { allCache.remove(it) }
        }
        // A reorder also counts as an update: cache [a,b] and server [b,a] adds nothing new, but
        // the order check fails.
        val hasUpdate = hasNewGift || !areCacheKeysEqual(allCache, newGifts)
        allCache.clear()
        allCache.putAll(newGifts)

        // Always emits, whether or not there was an update, so subscribers see every completed
        // reload.
        giftsUpdatedSubject.onNext(GiftsRefreshedStatus(hasUpdate))
    }

    /**
     * The source, verbiage and promotion are derived from the gift's own fields. The screen
     * density is truncated to an Int for the gift's image sizing.
     */
    private fun LiveGift.toGift(imageSize: DisplayConfig, numberFormat: NumberFormat): TmgGift {
        val giftSource = resolveGiftSource(categoryTags)
        val verbiage = resolveVerbiage(this)
        val promotion = tmgConverter.toProductPromotion(details?.promotion)
        return TmgGift(this, imageSize, numberFormat, screenDensity.toInt(), promotion, giftSource, verbiage)
    }

    private fun sendVideoGiftRequest(
        productId: String,
        networkUserId: String,
        broadcastId: String,
        socialNetwork: String,
        destination: String?,
        purchaseValue: CurrencyAmount,
        customizableText: String?
    ): Single<Boolean> {
        // Each send gets a new transaction id. The single retry below resubscribes to the same
        // Single, so the retry reuses this id.
        val transactionId = UUID.randomUUID()
        val economyUserId = NetworkUserIds.md5(networkUserId, socialNetwork)
        return liveApi.sendGift(transactionId, productId, economyUserId, broadcastId, destination, customizableText)
            .map { response ->
                economy.onTransaction(tmgConverter.convertCurrencyBalances(response.balances), -purchaseValue.amount.toLong())
                true
            }
            .retry(1, ::isRetryError)
            .onErrorResumeNext { mapGiftError(it, GiftSource.VIDEO, economyUserId) }
    }

    /**
     * Unwraps a successful body. Any non-2xx response is thrown as HttpException, so handleError
     * can map it by status code.
     */
    private fun Single<Response<ListGiftsResponse>>.extractGiftsResponse(): Single<ListGiftsResponse> =
        map {
            if (it.isSuccessful) {
                it.body()!!
            } else {
                throw HttpException(it)
            }
        }

    /**
     * Uses the same trigger structure as videoGifts, applied to the battles cache.
     */
    override fun battlesGifts(): Observable<List<VideoGiftProduct>> =
        Observable.merge(
            battlesGiftsRefreshSubject.switchMap { createBattlesGiftsObservable() },
            giftsManager.observeRefresh(GiftSource.BATTLES)
                .switchMap { getGiftsRefreshedStatus(it) }
                .filter { it.hasUpdate }
                .switchMap { createBattlesGiftsObservable() }
        ).startWith(createBattlesGiftsObservable())

    /**
     * Cache-first lookup of chat gifts marked as free offers. It returns a single list rather than
     * an updating stream.
     */
    override fun chatGiftOffers(): Single<List<VideoGiftProduct>> {
        val cachedGifts = Single.just(allChatGifts.getFreeOfferGifts())
        val remoteGifts = loadChatApiGifts()
            .doOnSuccess { gifts ->
                updateGiftCache(gifts, allChatGifts, giftImageSize, numberFormat, chatGiftsRefreshSubject)
            }
            .map { allChatGifts.getFreeOfferGifts() }
        return Single.concat(cachedGifts, remoteGifts)
            .filter { it.isNotEmpty() }
            .first(emptyList())
            .onErrorResumeNext { handleError(it) }
    }

    /**
     * Uses the same trigger structure as videoGifts, applied to the chat cache.
     */
    override fun chatGifts(): Observable<List<VideoGiftProduct>> =
        Observable.merge(
            chatGiftsRefreshSubject.switchMap { createChatGiftsObservable() },
            giftsManager.observeRefresh(GiftSource.CHAT)
                .switchMap { getGiftsRefreshedStatus(it) }
                .filter { it.hasUpdate }
                .switchMap { createChatGiftsObservable() }
        ).startWith(createChatGiftsObservable())

    /**
     * Clearing first empties the cache, which makes the cache-first loader fetch from the network.
     */
    override fun refreshBackgroundProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>> {
        backgroundProducts.clear()
        return getBackgroundProducts(userInventory)
    }

    override fun refreshMaskProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>> {
        maskProducts.clear()
        return getMaskProducts(userInventory)
    }

    override fun refreshGesturesProducts(userInventory: UserInventory): Flowable<List<GestureProduct>> {
        gestureProducts.clear()
        return getGesturesProducts(userInventory)
    }

    /**
     * The product-type string doubles as the key that getUnlockableProduct matches on.
     */
    override fun getBackgroundProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>> {
        return loadUnlockables("backgrounds", backgroundProducts, userInventory)
    }

    /**
     * Same cache-or-fetch lookup as getVideoGift, applied to the battles cache and API.
     */
    override fun getBattlesGift(productId: String): Single<VideoGiftProduct> {
        return getCachedBattlesGift(productId)?.let { Single.just(it) }
            ?: sortOrder.flatMap { order ->
                RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                    override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> =
                        battlesApi.getGifts(order.value, nextPageToken)
                            .map { SnsPagedCollection(it.items, it.nextCursor) }
                }).loadAllPages()
            }.toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allBattlesGifts, giftImageSize, numberFormat, battlesGiftsRefreshSubject)
                }
                .map<VideoGiftProduct> { getCachedBattlesGift(productId) }
                .firstOrError()
                .onErrorResumeNext { handleError(it) }
    }

    override fun getCachedBattlesGift(productId: String): VideoGiftProduct? = allBattlesGifts[productId]

    /**
     * Follows the same pattern as getVideoGiftsRefreshStatus: the reload's own value is filtered
     * out, and only battlesGiftsRefreshSubject emissions pass.
     */
    @Deprecated("To be replaced with getGiftsRefreshedStatus(GiftSource)")
    override fun getBattlesGiftsRefreshStatus(): Observable<GiftsRefreshedStatus> =
        Observable.merge(
            battlesGiftsRefreshSubject,
            loadBattlesApiGifts()
                .toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allBattlesGifts, giftImageSize, numberFormat, battlesGiftsRefreshSubject)
                }
                .map { GiftsRefreshedStatus(false) }
                .onErrorReturnItem(GiftsRefreshedStatus(false))
                .doOnNext { giftsManager.resetRefresh(GiftSource.BATTLES) }
                .filter { it.hasUpdate }
        )

    /**
     * Returns only purchasable gifts, without the onboarding gifts that videoGifts adds.
     */
    override fun getCachedVideoGifts(): List<VideoGiftProduct>? = allVideoGifts.getPurchasableGifts()

    /**
     * Same cache-or-fetch lookup as getVideoGift, applied to the chat cache and API.
     */
    override fun getChatGift(productId: String): Single<VideoGiftProduct> {
        return getCachedChatGift(productId)?.let { Single.just(it) }
            ?: sortOrder.flatMap { order ->
                RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                    override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> =
                        chatApi.getGifts(order.value, nextPageToken)
                            .extractGiftsResponse()
                            .map { SnsPagedCollection(it.items, it.nextCursor) }
                }).loadAllPages()
            }.toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allChatGifts, giftImageSize, numberFormat, chatGiftsRefreshSubject)
                }
                .map<VideoGiftProduct> { getCachedChatGift(productId) }
                .firstOrError()
                .onErrorResumeNext { handleError(it) }
    }

    override fun getCachedChatGift(productId: String): VideoGiftProduct? = allChatGifts[productId]

    /**
     * Only chatGiftsRefreshSubject emissions pass; the reload branch just refreshes the cache and
     * resets the CHAT flag.
     */
    override fun getChatGiftsRefreshStatus(): Observable<GiftsRefreshedStatus> =
        Observable.merge(
            chatGiftsRefreshSubject,
            loadChatApiGifts()
                .toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allChatGifts, giftImageSize, numberFormat, chatGiftsRefreshSubject)
                }
                .map { GiftsRefreshedStatus(false) }
                .onErrorReturnItem(GiftsRefreshedStatus(false))
                .doOnNext { giftsManager.resetRefresh(GiftSource.CHAT) }
                .filter { it.hasUpdate }
        )

    /**
     * Matches on SKU rather than product id. The result is null until a consumables load has
     * filled the cache.
     */
    override fun getConsumableProduct(productSku: String): ConsumablesProduct? {
        return consumables.find {
            it.productSku == productSku
        }
    }

    /**
     * Emits the filtered catalog once, then again each time a consumable is rejected as invalid.
     * The cache is cleared before the reload so the loader goes to the network.
     */
    override fun getConsumablesProducts(userInventory: UserInventory, baseUrl: String): Observable<List<ConsumablesProduct>> {
        val inactiveProductSent = inactiveProductSubject
            .filter { it }
            .doOnNext { consumables.clear() }
            .switchMap { matchConsumablesCatalog(userInventory, baseUrl) }

        return matchConsumablesCatalog(userInventory, baseUrl)
            .mergeWith(inactiveProductSent)
    }

    override fun getMaskProducts(userInventory: UserInventory): Flowable<List<UnlockableProduct>> {
        return loadUnlockables("masks", maskProducts, userInventory)
    }

    /**
     * Uses the same cache-first pattern as loadUnlockables, with the gesture converter. Errors are
     * not passed through handleError, so HTTP failures surface unmapped.
     */
    override fun getGesturesProducts(userInventory: UserInventory): Flowable<List<GestureProduct>> {
        return Single.concat(
            Single.just(Collections.unmodifiableList(gestureProducts)),
            RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<UnlockablesResponseItem> {
                override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<UnlockablesResponseItem>> =
                    liveApi.listUnlockableProducts("gestures", nextPageToken)
                        .map { SnsPagedCollection(it.items, it.nextCursor) }
            }).loadAllPages()
                .map { unlockables -> tmgConverter.toGestureProducts(unlockables, userInventory, cachePath) }
                .doOnSuccess { gestureList ->
                    gestureProducts.clear()
                    gestureProducts.addAll(gestureList)
                }
        )
            .filter { it.isNotEmpty() }
            .first(gestureProducts)
            .toFlowable()
    }

    override fun getCachedVideoGift(productId: String): VideoGiftProduct? = allVideoGifts[productId]

    /**
     * Source strings match the product types used to load each catalog. An unknown source returns
     * null.
     */
    override fun getUnlockableProduct(source: String, productId: String): UnlockableProduct? {
        return when (source) {
            "masks" -> getCachedMaskProduct(productId)
            "backgrounds" -> getCachedBackgroundProduct(productId)
            "gestures" -> getCachedGestureProduct(productId)
            else -> null
        }
    }

    /**
     * The converter turns the failure into a domain exception tied to the recipient. An
     * invalid-gift result asks the manager to refresh that source's catalog so stale gifts are
     * replaced.
     */
    private fun mapGiftError(
        throwable: Throwable,
        giftSource: GiftSource,
        giftRecipient: String
    ): Single<Boolean> {
        val mappedException = tmgConverter.toSnsException(throwable, giftRecipient)
        if (mappedException is GiftInvalidException) {
            giftsManager.refreshSource(giftSource)
        }
        return Single.error(mappedException)
    }

    /**
     * Reuses loadVideoCallApiGifts, so unlike getVideoGift this path also announces its source.
     */
    override fun getVideoCallGift(productId: String): Single<VideoGiftProduct> {
        return getCachedVideoCallGift(productId)?.let { Single.just(it) }
            ?: loadVideoCallApiGifts()
                .toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allVideoCallGifts, giftImageSize, numberFormat, videoCallGiftsRefreshSubject)
                }
                .map<VideoGiftProduct> { getCachedVideoCallGift(productId) }
                .firstOrError()
                .onErrorResumeNext { handleError(it) }
    }

    // The first known category tag decides the gift source
    private fun resolveGiftSource(categories: List<String>?): GiftSource {
        // Gifts with no category tags default to VIDEO.
        if (categories == null) {
            return GiftSource.VIDEO
        }
        // Example: tags [promo, chat-gift, video-gift] give CHAT, because promo matches nothing
        // and chat-gift is the first known tag. With no known tag the result is VIDEO.
        for (category in categories) {
            when (category) {
                "video-gift" -> return GiftSource.VIDEO
                "battles-vote" -> return GiftSource.BATTLES
                "quick-chat-gift" -> return GiftSource.VIDEO_CHAT
                "chat-gift" -> return GiftSource.CHAT
            }
        }
        return GiftSource.VIDEO
    }

    /**
     * Only videoCallGiftsRefreshSubject emissions pass. The reload branch fetches pages directly
     * and resets the VIDEO_CHAT flag even when the fetch fails.
     */
    override fun getVideoCallGiftsRefreshStatus(): Observable<GiftsRefreshedStatus> =
        Observable.merge(
            videoCallGiftsRefreshSubject,
            sortOrder
                .flatMap { order ->
                    RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<LiveGift> {
                        override fun loadPage(nextPageToken: String?): Single<SnsPagedCollection<LiveGift>> =
                            videoCallApi.getGifts(order.value, nextPageToken)
                                .map { SnsPagedCollection(it.items, it.nextCursor) }
                    }).loadAllPages()
                }
                .toObservable()
                .doOnNext { gifts ->
                    updateGiftCache(gifts, allVideoCallGifts, giftImageSize, numberFormat, videoCallGiftsRefreshSubject)
                }
                .map { GiftsRefreshedStatus(false) }
                .onErrorReturnItem(GiftsRefreshedStatus(false))
                .doOnNext { giftsManager.resetRefresh(GiftSource.VIDEO_CHAT) }
                .filter { it.hasUpdate }
        )

    /** The refresh status of a source's gift catalog (each source reloads its own catalog). */
    private fun getGiftsRefreshedStatus(source: GiftSource): Observable<GiftsRefreshedStatus> = when (source) {
        GiftSource.VIDEO -> getVideoGiftsRefreshStatus()
        GiftSource.VIDEO_CHAT -> getVideoCallGiftsRefreshStatus()
        GiftSource.CHAT -> getChatGiftsRefreshStatus()
        GiftSource.BATTLES -> getBattlesGiftsRefreshStatus()
    }

    /**
     * A game of type "spin" gives SPIN, a gift with no game gives SEND, and any other game type
     * gives PLAY.
     */
    private fun resolveVerbiage(liveGift: LiveGift): ProductVerbiage =
        if (liveGift.details?.game?.type == "spin") {
            ProductVerbiage.SPIN
        } else {
            if (liveGift.details?.game == null) {
                ProductVerbiage.SEND
            } else {
                ProductVerbiage.PLAY
            }
        }

    companion object
}

/**
 * These filters keep the map's insertion order, so results follow the server's catalog order.
 */
fun Map<String, TmgGift>.getFreeOfferGifts(): List<VideoGiftProduct> = values.filter { it.isFreeOffer }
fun Map<String, TmgGift>.getPurchasableGifts(): List<VideoGiftProduct> = values.filter { it.isPurchasable }
/**
 * A gift that is both onboarding and purchasable is added once.
 */
fun Map<String, TmgGift>.getOnboardingOrPurchasableGifts(): List<VideoGiftProduct> {
    val result = ArrayList<VideoGiftProduct>()
    for (gift in values) {
        if (gift.isOnboardingGift || gift.isPurchasable) {
            result.add(gift)
        }
    }
    return result
}
/**
 * Removes gifts tagged premium-subscription; filterPremiumSubscriptions below keeps only those
 * gifts.
 */
fun Collection<VideoGiftProduct>.excludePremiumSubscriptions(): List<VideoGiftProduct> =
    filterNot { it.hasCategory("premium-subscription") }
fun List<VideoGiftProduct>.filterPremiumSubscriptions(): List<VideoGiftProduct> =
    filter { it.hasCategory("premium-subscription") }
/**
 * Returns the first product with a matching id, or null when none matches.
 */
fun <T : Product> List<T>.findProduct(productId: String): T? = firstOrNull { it.id == productId }
