/*
 * Shows a consumable type's rate card by feeding RateCardViewModel state into the shared
 * RateCardPage frame. The header gets the card's title, the packages slot gets the package list
 * when showPackages is set, and the footer gets the disclaimer with the purchase buttons. The
 * banner and features slots stay empty. Package picks, closing, dialog dismissal and purchases all
 * go back to the view model as actions, and its commands go to commandHandler. Once loading ends,
 * the loaded card's resources are also copied into the caller's MutableState.
 */
package com.aa.swipe.ratecard.ui.consumables

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardType2
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.aa.swipe.ratecard.ui.base.LegalTextFooter
import com.aa.swipe.ratecard.ui.base.PurchasableCtaList
import com.aa.swipe.ratecard.ui.base.RateCardHeaderTitle
import com.aa.swipe.ratecard.ui.base.RateCardPage
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources
import com.aa.swipe.ratecard.ui.subscription.SubscriptionButton
import com.aa.swipe.ratecard.ui.subscription.SubscriptionRateCardPackages
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.elvodex.mvi.view.MviComposeRegistry
import kotlinx.collections.immutable.ImmutableList

/**
 * The rate card page of a consumable type (boosts, super likes, notes...): the card's title, its
 * packages to pick from, and the legal text with the purchase buttons. It runs on the same
 * RateCardViewModel as the subscription page: each UI event becomes a RateCardAction. No file held
 * it; written from its call in RateCardActivity and the subscription page beside it.
 */
@Composable
fun ConsumablesPage(
    viewModel: RateCardViewModel,
    rateCardResources: MutableState<RateCardResources>,
    type: RateCardType2,
    offerTypes: ImmutableList<OfferType>,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    userGender: Int,
    commandHandler: (MviCommand) -> Unit,
) {
    // This is read here, outside the registry's content lambda, so that the purchase callback
    // below can test at press time whether the context is an Activity.
    val context = LocalContext.current
    // The registry ties the view model to this composition. The onStart block sends Start with
    // every argument the card needs to load, commands go to commandHandler, and the trailing
    // lambda draws from the current state.
    MviComposeRegistry(
        viewModel = viewModel,
        onStart = {
            viewModel.dispatchAction(
                RateCardAction.Start(type, sourceEvent, sourceOrigin, userThumbnail, userGender, offerTypes),
            )
        },
        onCommand = commandHandler,
    ) { state ->
        // The activity's resources follow the loaded card once loading is over.
        if (!state.value.isLoading) {
            // This write runs on every recomposition after loading has finished, so the shared
            // state tracks the latest state's resources. While loading, it keeps whatever value it
            // held before.
            rateCardResources.value = state.value.rateCardResources
        }
        // Purchases need the Activity; from any other context the press is dropped.
        val onContinue: (PurchaseFlow) -> Unit = { flow ->
            if (context is Activity) {
                // ContinuePressed carries the Activity itself, together with the flow of the CTA
                // that was pressed.
                viewModel.dispatchAction(RateCardAction.ContinuePressed(context, flow))
            }
        }
        // The state is taken once so that every slot lambda below reads the same state object.
        val content = state.value
        RateCardPage(
            isLoading = content.isLoading,
            isContentAvailable = content.isContentAvailable(),
            showLoadFailedDialog = content.showLoadFailedDialog,
            showUnsupportedErrorDialog = content.showUnsupportedErrorDialog,
            headerContent = {
                RateCardHeaderTitle(content.title)
            },
            bannerContent = {},
            featuresContent = {},
            packagesContent = {
                if (content.showPackages) {
                    // The 40 padding spacer sits inside the showPackages check, so the gap
                    // disappears together with the packages.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_40)))
                    // This reuses the subscription page's package list. A tap sends
                    // RateCardSelected with the tile's index, and the highlight comes back only
                    // through selectionPackageIndex in the state.
                    SubscriptionRateCardPackages(
                        index = content.selectionPackageIndex,
                        packages = content.packages,
                        onRateCardSelected = { index -> viewModel.dispatchAction(RateCardAction.RateCardSelected(index)) },
                    )
                }
            },
            footerContent = {
                LegalTextFooter(
                    modifier = Modifier.weight(1f).wrapContentHeight(Alignment.Bottom).fillMaxWidth(),
                    disclaimer = content.disclaimer,
                ) {
                    // The footer's weight(1f) with bottom wrapContentHeight pushes the legal text
                    // and buttons to the bottom of the column's remaining space. Each CTA is drawn
                    // as a SubscriptionButton in the card's layout type with 35/20 dp padding.
                    // Both the list's onContinue and the button's click route through the same
                    // onContinue, so the Activity check applies to either path.
                    PurchasableCtaList(
                        purchasableCtaList = content.purchasableCtaList,
                        onContinue = onContinue,
                        onButton = { cta ->
                            SubscriptionButton(
                                layoutType = content.layoutType,
                                cta = cta,
                                buttonPadding = PaddingValues(start = 35.dp, top = 20.dp, end = 35.dp, bottom = 20.dp),
                                contentPadding = PaddingValues(0.dp),
                                onClick = { onContinue(cta.flow) },
                            )
                        },
                    )
                }
            },
            onClose = { viewModel.dispatchAction(RateCardAction.ClosePressed) },
            onDismissFromErrorDialog = { viewModel.dispatchAction(RateCardAction.DismissFromErrorDialog) },
        )
    }
}
