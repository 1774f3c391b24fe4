/*
 * Runs the recharge screen. At construction it subscribes to the live balance and loads the
 * product catalog, and both feed one state flow that moves from loading to products-present. Each
 * balance update swaps in a same-kind copy of the state that carries the new balance. Selecting a
 * product runs a location check and then a purchase. A successful purchase forces a balance
 * refresh and sends a completed event through a channel. onCleared disposes the subscription,
 * closes the channel, cancels the purchase job and releases the purchaser chain.
 */
package com.aa.swipe.tmg.ui.recharge.viewmodel

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aa.swipe.billing.SwipeBillingResult
import com.aa.swipe.billing.domain.purchasers.PackagePurchaser
import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.location.LocationCheck
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.tmg.domain.SnsLiveBalance
import com.aa.swipe.tmg.domain.SnsProductCatalog
import com.aa.swipe.tmg.models.SnsProduct

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.Disposable

import java.text.NumberFormat

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import logging.Logger

@HiltViewModel
@ExperimentalCoroutinesApi
class SnsRechargeViewModel
    @Inject
    constructor(
        private val snsProductCatalog: SnsProductCatalog,
        private val locationCheck: LocationCheck,
        private val packagePurchaser: PackagePurchaser,
        private val snsLiveBalance: SnsLiveBalance,
        private val numberFormat: NumberFormat
    ) : ViewModel() {
        // Disposed and cleared in onCleared.
        private var balanceDisposable: Disposable? = null

        // Holds only the latest purchase flow, because each new selection cancels the previous
        // one.
        private var billingJob: Job? = null
        // Starts as loading with zero balance until the catalog arrives.
        private val _state = MutableStateFlow<SnsRechargeState>(SnsRechargeStateLoading(0, numberFormat))
        val state: StateFlow<SnsRechargeState> = _state

        // A default channel is rendezvous, so send suspends until a collector receives, and each
        // event reaches one collector once.
        private val _sideEffect = Channel<SnsRechargeSideEffect>()
        val sideEffect: Flow<SnsRechargeSideEffect> = _sideEffect.receiveAsFlow()

        init {
            observeBalance()
            viewModelScope.launch {
                // The request is fixed by the companion constants, and its last argument is null.
                val catalogRequest = RateCardRequest(sourceEvent.value, sourceOrigin.value, rateCardType.value, null)
                val products = snsProductCatalog.getCatalog(catalogRequest)
                // Reads the balance at emit time, so an update that arrived during the catalog
                // fetch is kept.
                _state.emit(
                    SnsRechargeStatePresentProducts(
                        _state.value.balance,
                        numberFormat,
                        products
                    )
                )
            }
        }

        fun observeBalance() {
            // Called from init; the stored disposable is what onCleared later disposes.
            balanceDisposable = snsLiveBalance.getBalance().subscribe(::onBalanceUpdated, ::onBalanceError)
        }

        // A new state with the new balance, as the state flow emits only a value unequal to its current one.
        private fun onBalanceUpdated(balance: Long) {
            // A balance of 500 while loading gives a loading state with 500, and a balance of -5
            // reads back as 0 through the state's getter.
            _state.value = when (val state = _state.value) {
                is SnsRechargeStateLoading -> SnsRechargeStateLoading(balance, numberFormat)
                is SnsRechargeStatePresentProducts -> SnsRechargeStatePresentProducts(balance, numberFormat, state.products)
            }
        }

        private fun onBalanceError(error: Throwable) {
            // Errors are only logged, and the state keeps its last balance.
            Logger.error(error)
        }

        override fun onCleared() {
            super.onCleared()
            balanceDisposable?.dispose()
            balanceDisposable = null
            // Closing makes isClosedForSend true, so a purchase that succeeds later skips the
            // send.
            _sideEffect.close()
            billingJob?.cancel()
            billingJob = null
            packagePurchaser.releaseChain()
        }

        fun productSelected(
            activity: AppCompatActivity,
            snsProduct: SnsProduct
        ) {
            // A second tap abandons any earlier purchase flow still running.
            billingJob?.cancel()

            billingJob =
                viewModelScope.launch {
                    // The purchase runs only inside this callback, and any status other than
                    // RESULT_OK ends it silently.
                    locationCheck.checkLocation(activity = activity) { status: Int ->
                        // Only purchase when the location check returned RESULT_OK
                        if (status != Activity.RESULT_OK) return@checkLocation

                        packagePurchaser
                            .purchasePackage(
                                activity,
                                snsProduct.rateCard,
                                snsProduct.currentPackage,
                                rateCardType
                            ).collect { purchaseStatus ->
                                if (purchaseStatus == SwipeBillingResult.SUCCESS) {
                                    // Non-success results are ignored, and only SUCCESS refreshes
                                    // the balance and signals completion.
                                    snsLiveBalance.forceUpdate()
                                    // Sending to a closed channel throws, and this check avoids
                                    // that after onCleared.
                                    if (!_sideEffect.isClosedForSend) _sideEffect.send(SnsPurchaseCompletedSideEffect)
                                }
                            }
                    }
                }
        }

        companion object {
            /**
             * These constants set the catalog request and the rate card type passed to
             * purchasePackage.
             */
            private val rateCardType = RateCardType.GOLD
            private val sourceOrigin = SourceOrigin.LIVESTREAMING
            private val sourceEvent = SourceEvent.TMG_GIFT_CATALOG
        }
    }
