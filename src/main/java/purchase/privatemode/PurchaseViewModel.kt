/*
 * Drives the private mode add-on purchase screen. On creation it registers the tracking event
 * names, starts observing add-on products to report their rates, and observes add-on purchase
 * results. A successful purchase updates the processing status, tracks success and passes a
 * PurchaseCompleted event with the current full price to the state change router, which decides
 * where it goes.
 */
package purchase.privatemode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.TrackProductRatesUseCase
import kotlinx.coroutines.launch
import lu.Q
import lu.X
import lu.j
import product.AppProduct
import product.ProductType2
import tracking.TrackingRepository
import usecases.ProductsUseCases
import usecases.PurchaseResultUseCases

class PurchaseViewModel(
    val productsUseCases: ProductsUseCases,
    val purchaseResultUseCases: PurchaseResultUseCases,
    private val stateChangeRouter: StateChangeRouter,
    private val trackingUtils: TrackingRepository,
    private val trackGoogleProductRates: TrackProductRatesUseCase,
) : ViewModel() {

    init {
        purchaseResultUseCases.setTrackingEvents(
            "gpb_privatemodescreen_ratecard_gpb_dialog_displayed",
            "gpb_privatemodescreen_ratecard_error_displayed",
        )

        // Both observers run in viewModelScope, so they are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            productsUseCases.observeProducts(AppProduct.AddOnType.PrivateModeAddon) { productStates ->
                productStates
                    .X(1)
                    .Q { state ->
                        // Tracks the rates of the private mode add-on products only
                        trackGoogleProductRates(
                            state.saleResult(),
                            state.products().filter {
                                // The list is filtered again by each product's own add-on type,
                                // even though observeProducts was already asked for the same type.
                                it.addOnType() == AppProduct.AddOnType.PrivateModeAddon
                            },
                            null,
                        )
                    }
                    .j()
            }
        }

        viewModelScope.launch {
            purchaseResultUseCases.observePurchaseResult(
                productType = ProductType2.Addon,
                onPurchaseSuccess = ::onPurchaseCompleted,
            )
        }
    }

    fun onPurchaseCompleted() {
        purchaseResultUseCases.updateProcessingStatus(checkProcessingStatus = false)
        trackingUtils.trackEvent("gpb_privatemodescreen_subscriptionsuccess")
        // When no full price is available, both sale fields of the event are null; the event is
        // still sent.
        val fullPrice = productsUseCases.priceState().fullPrice()
        stateChangeRouter.onStateChange(
            PurchaseEvent.PurchaseCompleted(
                saleAmountMicros = fullPrice?.amountMicros(),
                saleCurrencyCode = fullPrice?.currencyCode(),
            )
        )
    }
}
