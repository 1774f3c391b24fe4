/*
 * Keeps one BehaviorSubject per GiftSource to signal gift list refreshes, and refreshes all
 * sources once when a SKU matches the inventory key from the gifts config. Subjects are created
 * lazily by getRefreshSource. A refresh pushes true, resetRefresh pushes false, and observeRefresh
 * emits the source only for true. Because a BehaviorSubject replays its latest value, an observer
 * that subscribes after a refresh but before a reset still sees that refresh.
 */
package io.wondrous.sns.data.economy

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject
import javax.inject.Singleton
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.schedulers.Schedulers

@Singleton
class TmgGiftsManager @Inject constructor(configRepository: ConfigRepository) {

    /**
     * Set by the first SKU match; after that, no call to reloadOnSkuMatch refreshes again.
     */
    private var inventoryLoaded = false
    private val refreshSubjects = ConcurrentHashMap<GiftSource, BehaviorSubject<Boolean>>()

    /**
     * Null keys are dropped, and cache() shares one config subscription across calls, replaying
     * keys already emitted.
     */
    private val inventoryKetToReloadGifts: Observable<String> = configRepository.giftsConfig
        .subscribeOn(Schedulers.io())
        .filter {
            it.getInventoryKeyToReloadGifts() != null
        }
        .map {
            it.getInventoryKeyToReloadGifts()!!
        }.cache()

    fun getRefreshSource(source: GiftSource): BehaviorSubject<Boolean> {
        return refreshSubjects.getOrPut(source) { BehaviorSubject.create() }
    }

    /**
     * Only sources whose subject already exists are signalled.
     */
    fun refreshAllSources() {
        refreshSubjects.values.forEach { it.onNext(true) }
    }

    fun refreshSource(source: GiftSource) {
        // Does nothing for a source whose subject has not been created yet.
        refreshSubjects[source]?.onNext(true)
    }

    fun observeRefresh(source: GiftSource): Observable<GiftSource> {
        return getRefreshSource(source)
            .filter { it }
            .map { source }
    }

    fun resetRefresh(source: GiftSource) {
        getRefreshSource(source).onNext(false)
    }

    @SuppressLint("CheckResult")
    fun reloadOnSkuMatch(skus: Set<String>) {
        inventoryKetToReloadGifts
            .filter {
                inventoryLoaded.not() && skus.contains(it)
            }
            .doOnNext {
                inventoryLoaded = true
                refreshAllSources()
            }
            .subscribe()
    }
}
