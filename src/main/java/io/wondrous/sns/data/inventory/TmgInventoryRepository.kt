/*
 * Serves the user's inventory from a five-hour cache or a direct fetch, then follows it with every
 * later reload. Reloads come from forceReload or from realtime inventory-changed messages. Each
 * reload switches to a fresh fetch, which fills the cache and passes the new SKUs to the gifts
 * manager. The reload stream is shared between subscribers and replays its latest value.
 */
package io.wondrous.sns.data.inventory

import androidx.lifecycle.LifecycleOwner
import cache.CacheRef
import com.meetme.util.androidx.lifecycle.observeObservable
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.economy.TmgGiftsManager
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.tmg.converter.TmgConverter
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class TmgInventoryRepository @Inject constructor(
    private val inventoryApi: TmgInventoryApi,
    private val gson: Gson,
    private val tmgConverter: TmgConverter,
    private val tmgGiftsManager: TmgGiftsManager,
    @Named("application") private val processLifecycle: LifecycleOwner,
    realtimeApi: RealtimeApi,
    cacheFactory: CacheRef.Factory
) : InventoryRepository {

    private val forceReloadSubject = PublishSubject.create<Boolean>()
    /**
     * Parses each message on the io scheduler. Only inventory-changed messages for the inventory
     * application become a reload signal, and downstream ignores the Boolean value itself.
     */
    private val realtimeReloads = realtimeApi.topic("/inventory")
        .observeOn(Schedulers.io())
        .map {
            gson.fromJson(it.message, TmgRealtimeMessage::class.java)
        }
        .filter {
            it.application == "inventory" && it.type == MessageType.INVENTORY_ITEMS_CHANGED
        }
        .map {
            true
        }
        .toObservable()

    /**
     * switchMap abandons an in-flight fetch when a newer trigger arrives. replay(1) hands late
     * subscribers the last loaded inventory.
     */
    private val sharedInventory = Observable.merge(forceReloadSubject, realtimeReloads)
        .switchMap { fetchInventory() }
        .retryWhen(RetryWithDelay(10, 5L, TimeUnit.SECONDS))
        .replay(1)
        .refCount()
        .apply {
            // Keep reloads flowing for the whole process lifetime; failed loads are retried after a delay
            observeObservable(processLifecycle) { }
        }

    /**
     * Entries stay valid for five hours, which is 18,000,000 ms.
     */
    private val inventoryCache: CacheRef<UserInventory> = cacheFactory.create(TimeUnit.HOURS.toMillis(5))

    /**
     * Serves the cached inventory while it is valid, otherwise fetches; the value is read once,
     * so a clear or expiry after the validity check falls back to the fetch.
     */
    private val userInventory = Observable.defer { inventoryCache.get()?.let { Observable.just(it) } ?: fetchInventory() }
        .mergeWith(sharedInventory)

    /**
     * Requests the inventory with the literal id "me". The cache write and the gifts reload run
     * only when the fetch succeeds.
     */
    private fun fetchInventory() =
        inventoryApi.getUserInventory("me")
                .subscribeOn(Schedulers.io())
                .map { tmgConverter.toUserInventory(it.items) }
                .doOnSuccess {
                    inventoryCache.put(it)
                    tmgGiftsManager.reloadOnSkuMatch(it.skus)
                }
                .toObservable()

    /**
     * Clearing the cache first makes any subscription started after this call fetch, instead of
     * reading the stale entry.
     */
    override fun forceReload() {
        inventoryCache.clear()
        forceReloadSubject.onNext(true)
    }

    override fun getUserInventory() = userInventory

    /**
     * Not cached or shared, so each subscription calls the API again.
     */
    override fun vipStatus() = inventoryApi.getVipStatus()
            .map { tmgConverter.convertInventoryStatus(it) }
}
