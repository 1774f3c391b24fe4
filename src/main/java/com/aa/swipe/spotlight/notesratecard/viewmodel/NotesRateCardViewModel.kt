package com.aa.swipe.spotlight.notesratecard.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.ratecard.RateCardPackage
import com.aa.swipe.R
import com.aa.swipe.billing.usecase.BillingUseCase
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.spotlight.notesratecard.model.NoteRateCardState
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardCommand
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import parcels.RateCardParcel
import purchase.PurchaseResult
import javax.inject.Inject

/**
 * Shows the notes packages of the rate card given by NotesRateCardFragment and buys the one the
 * member taps, as a consumable, through the billing use case.
 */
@HiltViewModel
class NotesRateCardViewModel @Inject constructor(
    private val billingUseCase: BillingUseCase,
) : MviViewModel<NoteRateCardState>(NoteRateCardState.Loading) {

    private var rateCard: RateCardParcel? = null
    private var origin: SourceOrigin? = null
    private var event: SourceEvent? = null

    /**
     * Holds the collection of the latest purchase only.
     */
    private var purchaseJob: Job? = null

    fun loadRateCard(rateCard: RateCardParcel, origin: SourceOrigin, event: SourceEvent) {
        this.rateCard = rateCard
        this.origin = origin
        this.event = event
        updateState(NoteRateCardState.PackagesLoaded(rateCard.packages, rateCard.packageEndsAt))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is NotesRateCardAction.GemPackageClicked -> purchase(action.activity, action.rateCardPackage)
        }
    }

    private fun purchase(activity: Activity?, rateCardPackage: RateCardPackage) {
        // Without an activity (fragment detached) or a loaded card no purchase starts.
        val rateCard = rateCard ?: return
        if (activity == null) return
        purchaseJob?.cancel()
        purchaseJob = billingUseCase.startConsumablePurchase(
            activity = activity,
            sku = rateCardPackage.vendorProductId,
            appRateCardKey = rateCard.key,
            rateCardRefId = rateCard.refId,
            promoId = rateCardPackage.promoId,
            currencyCode = rateCardPackage.currencyCode,
            value = rateCardPackage.price,
        ).onEach { result ->
            when (result) {
                is PurchaseResult.Success -> dispatchCommand(NotesRateCardCommand.Exit(success = true))
                // A pending purchase is reported again once it completes.
                is PurchaseResult.Pending -> Unit
                // A cancelled purchase leaves the member on the rate card.
                is PurchaseResult.Failure.Cancelled -> Unit
                is PurchaseResult.Failure -> dispatchCommand(
                    NotesRateCardCommand.ShowError(
                        R.string.dialog_generic_error_title,
                        R.string.dialog_generic_error_message,
                    )
                )
            }
        }.launchIn(viewModelScope)
    }
}
