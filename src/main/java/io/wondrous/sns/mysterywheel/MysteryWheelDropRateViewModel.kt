/*
 * Turns a selected product into a sorted list of drop-rate rows for the dialog.
 */
package io.wondrous.sns.mysterywheel

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.gifts.GiftOption
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject

class MysteryWheelDropRateViewModel @Inject constructor(
    private val repo: GiftsRepository
) : ViewModel() {
    data class Product(val source: GiftSource, val id: String)

    /**
     * Keeps the latest product and replays it to new subscribers.
     */
    private val productSubject = io.reactivex.subjects.BehaviorSubject.create<Product>()

    fun selectProduct(catalog: GiftSource, id: String) {
        productSubject.onNext(Product(catalog, id))
    }

    /**
     * switchMap abandons an unfinished fetch when a new product arrives. Errors become an empty
     * list inside it, so the outer stream keeps running, and the fetch is subscribed on the io
     * scheduler.
     */
    val giftOptions = productSubject
        .switchMap { product ->
            repo.getGift(product.source, product.id)
                .toObservable()
                .map { videoGift ->
                    val giftOptions: List<GiftOption> = videoGift.giftOptions?.values ?: emptyList()
                    // Rows are shown in ascending exchangePrice order.
                    val sortedList = giftOptions.sortedBy {
                        it.exchangePrice
                    }
                    // For example, weights 1 and 3 give a total of 4, so the rows get 0.25 and
                    // 0.75. An empty option list yields an empty result.
                    val total = sortedList.sumBy { it.weight }.toFloat()

                    // each option's share of the summed weights
                    sortedList
                        .map { MysteryWheelDropRateItem(it.name, it.weight / total) }

                }.onErrorReturnItem(emptyList())
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
