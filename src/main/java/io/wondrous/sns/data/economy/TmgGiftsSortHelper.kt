/*
 * Works out how gifts should be sorted from the gifts config and the user's inventory.
 * inventoryKeyToReloadGifts turns the config's reload key into an Option, and userSkus turns the
 * inventory into its set of skus. The init block combines the latest value of each into sortOrder
 * and shares that result among its subscribers.
 */
package io.wondrous.sns.data.economy

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.funktionale.option.toOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgGiftsSortHelper @Inject constructor(
    configRepository: ConfigRepository,
    inventoryRepository: InventoryRepository
) {

    /**
     * cache() subscribes to the config once and replays every emitted value to later subscribers.
     * A null key becomes an empty Option.
     */
    val inventoryKeyToReloadGifts : Observable<Option<String>> = configRepository
        .giftsConfig
        .subscribeOn(Schedulers.io())
        .map { giftsConfig ->
            giftsConfig.getInventoryKeyToReloadGifts().toOption()
        }
        .cache()

    val sortOrder : Observable<TmgGiftsSortOrder>

    /**
     * This is not cached, so each new subscriber triggers its own getUserInventory call.
     */
    val userSkus : Observable<Set<String>> = inventoryRepository
        .getUserInventory()
        .subscribeOn(Schedulers.io())
        .map { inventory -> inventory!!.skus }

    /**
     * This must stay below the userSkus declaration, because property initializers and init blocks
     * run in text order. Moved above it, combineLatest would receive an uninitialized userSkus.
     */
    init {
        // Purchase price order applies only while a reload key is configured and the user does not own it
        sortOrder = Observable
            .combineLatest(userSkus, inventoryKeyToReloadGifts, BiFunction<Set<String>, Option<String>, TmgGiftsSortOrder> { t1, t2 ->
                when {
                    t2.isEmpty() -> TmgGiftsSortOrder.DEFAULT
                    // For example, if the key is K and the skus contain K, the result is DEFAULT.
                    // If the skus lack K, it is PURCHASE_PRICE.
                    t1.contains(t2.get()) -> TmgGiftsSortOrder.DEFAULT
                    else -> TmgGiftsSortOrder.PURCHASE_PRICE
                }
            })
            .replay(1)
            .refCount()

    }

}
