/*
 * Loads the payment catalog for one payment type as forward-only pages with string cursor keys,
 * where "0" marks the first page. loadInitial and loadAfter each fetch 20 products synchronously
 * through requestPage and pass the returned cursor on as the next key. On failure they call
 * reportError and leave the paging callback uncalled. A set of already delivered products lets
 * later pages drop repeats, and invalidate empties it. The three nested factories differ only in
 * the payment type they pass.
 */
package io.wondrous.sns.payments.nativeimpl

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject
import io.reactivex.Observable

class PaymentsDataSource(
    private val paymentsRepository: PaymentsRepository,
    private val paymentType: PaymentType,
    callback: ErrorDataSource.ErrorCallback?
) : ErrorDataSource<String, PaymentProduct>(callback) {

    class CreditCardFactory @Inject constructor(
        private val paymentsRepository: PaymentsRepository
    ) : ErrorDataSource.ErrorDataSourceFactory<String, PaymentProduct>() {
        override fun createSource(callback: ErrorDataSource.ErrorCallback?): DataSource<String, PaymentProduct> {
            return PaymentsDataSource(paymentsRepository, PaymentType.CREDIT_CARD, callback)
        }
    }

    class PaypalFactory @Inject constructor(
        private val paymentsRepository: PaymentsRepository
    ) : ErrorDataSource.ErrorDataSourceFactory<String, PaymentProduct>() {
        override fun createSource(callback: ErrorDataSource.ErrorCallback?): DataSource<String, PaymentProduct> {
            return PaymentsDataSource(paymentsRepository, PaymentType.PAYPAL, callback)
        }
    }

    class IapFactory @Inject constructor(
        private val paymentsRepository: PaymentsRepository
    ) : ErrorDataSource.ErrorDataSourceFactory<String, PaymentProduct>() {
        override fun createSource(callback: ErrorDataSource.ErrorCallback?): DataSource<String, PaymentProduct> {
            return PaymentsDataSource(paymentsRepository, PaymentType.IAP, callback)
        }
    }

    /**
     * Filled by loadInitial and loadAfter, and relies on Product's equals and hashCode to spot
     * repeats.
     */
    private val seenProducts = HashSet<Product>()

    override fun invalidate() {
        super.invalidate()
        seenProducts.clear()
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, PaymentProduct>
    ) {
        // "0" is the key that loadInitial uses for the first page, so it is rejected here and
        // nothing is delivered.
        if ("0" == params.key) {
            reportError(IllegalArgumentException("Trying to fetch the initial page from loadAfter()"))
            return
        }

        requestPage(paymentType, params.key).let { result ->
            if (!result.isSuccess) {
                reportError(result.error)
            } else {
                // For example, if the first page delivered A and B and this page returns B and C,
                // only C is delivered and added to the set.
                val filteredProducts = result.data.items.filter { !seenProducts.contains(it) }
                seenProducts.addAll(filteredProducts)
                callback.onResult(filteredProducts, result.data.cursor)
            }
        }
    }

    /**
     * Paging only moves forward from the first page, so there is never an earlier page to load.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, PaymentProduct>
    ) = Unit

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, PaymentProduct>
    ) {
        val result = requestPage(paymentType, "0")
        if (!result.isSuccess) {
            reportError(result.error)
        } else if ("0" == result.data.cursor) {
            reportError(IllegalStateException("ScoredCollection returned score=0 after loadInitial"))
        } else {
            seenProducts.addAll(result.data.items)
            // A null previous key tells the paging library that no page comes before this one.
            callback.onResult(result.data.items, null, result.data.cursor)
        }
    }

    /**
     * blockingFirst blocks the calling thread until the repository emits; errors become failure
     * results instead of being thrown, so callers check isSuccess.
     */
    private fun requestPage(paymentType: PaymentType, cursor: String): Result<Page<PaymentProduct>> =
            paymentsRepository.getPaymentCatalog(paymentType, 20, cursor)
                .map { Result.success(it) }
                .onErrorResumeNext { e: Throwable -> Observable.just(Result.failure(e)) }
                .blockingFirst()
}
