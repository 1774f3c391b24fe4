package com.aa.swipe.ratecard.ui.base

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/**
 * The frame every rate card page fills: the optional card icon, then header, banner, features,
 * packages and footer stacked in one column (the footer takes its own weighted section), the close
 * button over it, a progress indicator while loading, and the load-failed and unsupported-purchase
 * dialogs. No file held it; written from its callers (the subscription rate card page) and the
 * boost page's dialogs.
 */
@Composable
fun RateCardPage(
    isLoading: Boolean,
    isContentAvailable: Boolean,
    showLoadFailedDialog: Boolean,
    showUnsupportedErrorDialog: Boolean,
    headerContent: @Composable ColumnScope.() -> Unit,
    bannerContent: @Composable ColumnScope.() -> Unit,
    featuresContent: @Composable ColumnScope.() -> Unit,
    packagesContent: @Composable ColumnScope.() -> Unit,
    footerContent: @Composable ColumnScope.() -> Unit,
    onClose: () -> Unit,
    onDismissFromErrorDialog: () -> Unit,
    @DrawableRes iconRes: Int? = null,
) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        // Nothing but the close button and the progress indicator shows until there is something
        // to buy.
        if (isContentAvailable) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                iconRes?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
                headerContent()
                bannerContent()
                featuresContent()
                packagesContent()
                footerContent()
            }
        }
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopStart),
        ) {
            RateCardPageComposables.closeButtonLambda()
        }
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // The two flags are checked independently; either dialog dismisses through the same callback.
    if (showLoadFailedDialog) {
        RateCardBasicDialog(
            title = stringResource(R.string.oops),
            message = stringResource(R.string.load_products_failed),
            positiveButtonLabel = stringResource(R.string.ok).uppercase(),
            positiveButton = onDismissFromErrorDialog,
            onDismiss = onDismissFromErrorDialog,
        )
    }

    if (showUnsupportedErrorDialog) {
        val message = remember(context) {
            context.getString(
                R.string.unsupported_purchase_error_message,
                context.getString(R.string.premium_product_name),
            )
        }
        RateCardBasicDialog(
            message = message,
            positiveButtonLabel = stringResource(R.string.ok).uppercase(),
            positiveButton = onDismissFromErrorDialog,
            onDismiss = onDismissFromErrorDialog,
        )
    }
}
