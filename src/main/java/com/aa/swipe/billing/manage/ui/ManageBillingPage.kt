/*
 * Renders the manage-billing screen in Compose from a ManageBillingState and turns taps into
 * ManageBillingAction dispatches on the view model. ManageBillingPage registers the view model and
 * draws ManageSubscriptionContent from each state value. It overlays the confirm-cancel and
 * cancel-result dialogs whenever the state asks for them. ManageSubscriptionContent stacks a
 * back-arrow toolbar, CurrentSubscriptionContent, a divider, PaymentMethodContent and the cancel
 * button. Most texts are built by joining resource strings and state values with single spaces,
 * and most styles read SwipeThemeV1Locals.
 */
package com.aa.swipe.billing.manage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import billing.SubscriptionType2
import com.aa.swipe.billing.manage.model.ManageBillingAction
import com.aa.swipe.billing.manage.model.ManageBillingState
import com.aa.swipe.billing.manage.vm.ManageBillingViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.billing.model.PaymentMethod
import com.aa.swipe.network.domains.billing.model.Subscription
import com.app.swipe.ui.compose.asColor
import com.app.swipe.ui.compose.asPainter
import com.app.swipe.ui.compose.asString
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows a title, then a row with the card provider's icon beside two lines: the provider name, a
 * resource phrase and the account number, then an expiry label with month and year. The method is
 * nullable and every field is read through safe calls, so a null method still reaches the same
 * layout; no branch hides any part of it.
 */
@Composable
fun PaymentMethodContent(method: PaymentMethod?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = 2131954076.asString()
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            style = TextStyle(
                color = SwipeThemeV1Locals.colorScheme.text,
                fontSize = SwipeThemeV1Locals.fontSize.title,
                fontWeight = FontWeight.Normal,
                fontFamily = SwipeThemeV1Locals.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(vertical = 20.dp),
        ) {
            // The icon resource id comes from the provider type and is null whenever the method or
            // its provider type is null; asPainter receives that value as it is.
            val icon = method?.cardProviderType?.iconRes
            Image(
                painter = icon.asPainter(),
                contentDescription = "",
                modifier = Modifier.wrapContentWidth(),
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp),
            ) {
                val placeholder = method?.cardProviderType?.nameRes
                val endingIn = 2131954038.asString()
                // Parts are joined with single spaces in this order: provider name, the resource
                // phrase, then the account number.
                val text = placeholder.asString() + " " + endingIn + " " + method?.accountNumber
                Text(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.text,
                        fontSize = SwipeThemeV1Locals.fontSize.body,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
                val exp = 2131954066.asString()
                // Month and year are inserted as they are, split by a slash; nothing here pads or
                // formats them.
                val expiration = exp + " " + method?.expirationMonth + "/" + method?.expirationYear
                Text(
                    text = expiration,
                    modifier = Modifier.wrapContentWidth(),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.text,
                        fontSize = SwipeThemeV1Locals.fontSize.body,
                        fontWeight = FontWeight.Medium,
                        fontFamily = SwipeThemeV1Locals.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}

/**
 * Picks one of two titles and one of two messages by isCanceled. Only the canceled message can
 * name the plan, and only when type is non-null. The single OK button and a dismiss request both
 * call onDismiss, so the dialog stays up until the caller changes the state that shows it.
 */
@Composable
fun SubscriptionCanceledDialog(
    isCanceled: Boolean,
    type: SubscriptionType2?,
    onDismiss: () -> Unit,
) {
    val transparent = Color.Transparent
    val btnBg = transparent
    val btnBorder = transparent
    val btnContent = SwipeThemeV1Locals.colorScheme.accent
    // Container and both disabled colours are transparent, so the button shows only as
    // accent-coloured text.
    val buttonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = btnBg,
        disabledContentColor = btnBorder,
        containerColor = btnBg,
        contentColor = btnContent
    )
    val title = if (isCanceled) {
        2131954036.asString()
    } else {
        2131954030.asString()
    }
    // Canceled with a known type gives "canStillBe prefix planName available"; with a null type
    // the plan name is dropped and only the prefix stands between the two phrases.
    val message = if (isCanceled) {
        // The plan name is only appended when the subscription type is known
        val subtext = if (type != null) {
            2131951862.asString() + " " + type.planNameRes().asString()
        } else {
            2131951862.asString()
        }
        val canStillBe = 2131954034.asString()
        val available = 2131954035.asString()
        "$canStillBe $subtext $available"
    } else {
        2131954029.asString()
    }
    // This resource colour is passed below as the dialog's container colour, not as a text colour.
    val textColor = 2131099716.asColor()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onDismiss.invoke()
                },
                colors = buttonColors
            ) {
                Text(text = "OK")
            }
        },
        title = {
            Text(
                text = title,
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.text,
                    fontSize = SwipeThemeV1Locals.fontSize.headline,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
        },
        text = {
            Text(
                text = message,
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.text,
                    fontSize = SwipeThemeV1Locals.fontSize.label,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SwipeThemeV1Locals.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
        },
        containerColor = textColor,
    )
}

/**
 * Maps a subscription type to the string resource of its plan name. AffinityPremium and
 * AffinityElite each get their own id, and every other value falls to the else id.
 */
fun SubscriptionType2.planNameRes(): Int = when (this) {
    SubscriptionType2.AffinityPremium -> 2131954082
    SubscriptionType2.AffinityElite -> 2131954080
    else -> 2131954079
}

/**
 * Asks the user to confirm cancellation. The confirm slot holds "No" and calls onCancel, while the
 * dismiss slot holds "Yes" and calls onConfirm. A dismiss request, such as tapping outside, also
 * calls onCancel, so it counts as "No". Title and body are fixed strings with the default Text
 * style.
 */
@Composable
fun ConfirmCancelDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val transparent = Color.Transparent
    val btnBg = transparent
    val btnBorder = transparent
    val btnContent = SwipeThemeV1Locals.colorScheme.accent
    val buttonColors = ButtonDefaults.buttonColors(
        disabledContainerColor = btnBg,
        disabledContentColor = btnBorder,
        containerColor = btnBg,
        contentColor = btnContent
    )
    val textColor = 2131099716.asColor()
    AlertDialog(
        onDismissRequest = { onCancel.invoke() },
        confirmButton = {
            Button(
                onClick = { onCancel.invoke() },
                colors = buttonColors,
            ) {
                Text(text = "No")
            }
        },
        dismissButton = {
            Button(
                onClick = { onConfirm.invoke() },
                colors = buttonColors,
            ) {
                Text(text = "Yes")
            }
        },
        title = {
            Text(text = "Cancel subscription?")
        },
        text = {
            Text(text = "Are you sure you want to cancel your subscription?")
        },
        containerColor = textColor,
    )
}

/**
 * Shows the plan name, the billing duration, a renewal or cancellation line and, for a canceled
 * plan, a closing notice. The subscription and its type are nullable, and the text blocks are
 * chosen from the branches below.
 */
@Composable
fun CurrentSubscriptionContent(
    modifier: Modifier,
    type: SubscriptionType2?,
    subscription: Subscription?,
) {
    // Shadows the parameter: the caller's modifier (the 32dp top padding from
    // ManageSubscriptionContent) runs first, then full width and 16dp side padding are added.
    val modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // True only when the flag is explicitly false; a null subscription or a null flag compares
        // unequal to false, so both count as not canceled.
        val isCanceled = subscription?.isAutoRenewActive == false
        // Month abbreviations follow the device's default locale.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val details = 2131951862.asString() + " " + type?.planNameRes().asString()
        Text(
            text = details,
            style = TextStyle(
                color = SwipeThemeV1Locals.colorScheme.text,
                fontSize = SwipeThemeV1Locals.fontSize.title,
                fontWeight = FontWeight.Normal,
                fontFamily = SwipeThemeV1Locals.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
        val duration = 2131954048.asString()
        // The length goes through toInt, so a length of 6 prints as "6" in the duration line.
        val dd = subscription?.durationLength?.toInt()
        // Both unit and length go to labelRes, and the resulting resource is resolved to text with
        // asString.
        val ll = subscription?.durationUnit?.labelRes(subscription?.durationLength)
            .asString()
        val text = "$duration $dd $ll"
        Text(
            text = text,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 20.dp),
            style = TextStyle(
                color = SwipeThemeV1Locals.colorScheme.text,
                fontSize = SwipeThemeV1Locals.fontSize.body,
                fontWeight = FontWeight.Medium,
                fontFamily = SwipeThemeV1Locals.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
        val renewalPreviously = subscription?.renewalCancellationDate
        val endDate = subscription?.endDate
        // Three cases: a canceled plan with a renewal-cancellation date gives the cancellation
        // sentence. Otherwise an end date gives price plus renewal date. Otherwise price plus the
        // per-month phrase. In the last two cases the price follows a literal dollar sign.
        val text2 = if (isCanceled && renewalPreviously != null) {
            val renewal = 2131954085.asString()
            val cancellation = dateFormat.format(renewalPreviously)
            "$renewal ${cancellation}."
        } else if (endDate != null) {
            val plan = 2131954075.asString()
            val dollar = subscription?.renewalPrice
            val renewal = 2131954078.asString()
            val paymentEndDate = dateFormat.format(endDate)
            "$plan \$$dollar $renewal $paymentEndDate."
        } else {
            val plan = 2131954075.asString()
            val dollar = subscription?.renewalPrice
            val perMonth = 2131954077.asString()
            "$plan \$$dollar $perMonth."
        }
        // Canceled with no renewal-cancellation date: text2 is still computed, from the end-date
        // or per-month branch, but not shown. A plan that is not canceled always shows it.
        if (!isCanceled || renewalPreviously != null) {
            Text(
                text = text2,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 20.dp),
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.text,
                    fontSize = SwipeThemeV1Locals.fontSize.body,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SwipeThemeV1Locals.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }

        // The base style below is Medium, and the two withStyle spans are Normal, so the end date
        // and the closing phrase show lighter than the rest.
        if (isCanceled) {
            val text4 = buildAnnotatedString {
                append(2131954033.asString())
                // With a null end date the notice is just the first phrase, a space, the closing
                // phrase and a full stop.
                if (endDate != null) {
                    append(" ")
                    append(2131954032.asString())
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        val form = dateFormat.format(endDate)
                        append(form)
                    }
                    append(" ")
                    append(2131954024.asString())
                }
                append(" ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(2131954037.asString())
                }
                append(".")
            }
            Text(
                text = text4,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 20.dp),
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.text,
                    fontSize = SwipeThemeV1Locals.fontSize.body,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SwipeThemeV1Locals.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
        }
    }
}

/**
 * Wires the screen to the view model: each callback dispatches one ManageBillingAction.
 * commandHandler is handed to RegisterViewModel for MVI commands. The content lambda re-reads
 * state.value to pick the page and the dialogs.
 */
@Composable
fun ManageBillingPage(
    viewModel: ManageBillingViewModel,
    commandHandler: (MviCommand) -> Unit,
) {
    val toolBarBack: () -> Unit = { viewModel.dispatch(ManageBillingAction.ToolbarBackPressed) }
    val cancelSubscriptionPressed: () -> Unit = { viewModel.dispatch(ManageBillingAction.CancelSubscriptionCTAPressed) }
    val cancelSubscriptionConfirmed: () -> Unit = { viewModel.dispatch(ManageBillingAction.CancelSubscriptionConfirmed) }
    val cancelSubscriptionDialogClosed: () -> Unit = { viewModel.dispatch(ManageBillingAction.CancelSubscriptionDialogClosed) }
    val cancelResultDialogClosed: () -> Unit = { viewModel.dispatch(ManageBillingAction.CancelResultDialogClosed) }
    viewModel.RegisterViewModel(
        onMviCommand = commandHandler
    ) { state ->
        ManageSubscriptionContent(
            state = state.value,
            onClose = toolBarBack,
            onCancelSub = cancelSubscriptionPressed
        )
        // The confirm dialog is composed only while the state flag is set; Yes and No both
        // dispatch actions rather than closing it locally.
        if (state.value.showConfirmDialog) {
            ConfirmCancelDialog(
                onConfirm = cancelSubscriptionConfirmed,
                onCancel = cancelSubscriptionDialogClosed
            )
        }

        // A null result means no result dialog. A true or false value picks the canceled or the
        // non-canceled variant of SubscriptionCanceledDialog.
        state.value.cancelSubscriptionDialogResult?.let { isCanceled ->
            SubscriptionCanceledDialog(
                isCanceled = isCanceled,
                type = state.value.type,
                onDismiss = cancelResultDialogClosed
            )
        }
    }
}

/**
 * Full-screen surface with a back-arrow toolbar. Below it, every state other than Default also
 * gets the subscription details, a divider, the payment method and the cancel button.
 */
@Composable
fun ManageSubscriptionContent(
    state: ManageBillingState,
    onClose: () -> Unit,
    onCancelSub: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = SwipeThemeV1Locals.colorScheme.background,
    ) {
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IconButton(
                    onClick = { onClose.invoke() },
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }

                val profile = 2131954074.asString()
                Text(
                    text = profile,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.text,
                        fontSize = SwipeThemeV1Locals.fontSize.body,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            // A Default state shows only the toolbar; the fields used below are read only in the
            // other states.
            if (state !is ManageBillingState.Default) {
                CurrentSubscriptionContent(
                    Modifier.padding(top = 32.dp),
                    state.type,
                    state.subscription
                )

                val linetColor = SwipeThemeV1Locals.colorScheme.divider
                // Thin separator line drawn along the top edge of the box
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                        .drawWithCache {
                            // The line is 0.5dp converted to pixels, so at a density of 2.0 it is
                            // 1px tall. It is drawn from the top-left corner across the full width
                            // inside the padding.
                            onDrawBehind {
                                val height = 0.5.dp.toPx()
                                drawRect(
                                    color = linetColor,
                                    topLeft = Offset.Companion.Zero,
                                    size = Size(size.width, height)
                                )
                            }
                        }
                )
                PaymentMethodContent(state.paymentMethod)

                // Both colours switch on cancelCtaEnabled, the same flag that enables the click
                // below.
                val btnBg =
                    if (state.cancelCtaEnabled) SwipeThemeV1Locals.colorScheme.accent else SwipeThemeV1Locals.colorScheme.disabled
                val btnBorder =
                    if (state.cancelCtaEnabled) SwipeThemeV1Locals.colorScheme.onAccent else SwipeThemeV1Locals.colorScheme.disabled
                // weight(1f) gives this box all the column height left over, and
                // wrapContentHeight(Alignment.Bottom) places the 55dp-tall button at the bottom of
                // that space, 86dp above the bottom edge. clip comes before clickable, so the
                // touch ripple is cut to the rounded shape.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(Alignment.Bottom)
                        .padding(start = 45.dp, end = 45.dp, bottom = 86.dp)
                        .defaultMinSize(minWidth = ButtonDefaults.MinWidth)
                        .height(55.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(30.dp))
                        .border(
                            width = 2.dp,
                            color = btnBg,
                            shape = RoundedCornerShape(30.dp)
                        )
                        .clickable(
                            onClick = onCancelSub,
                            enabled = state.cancelCtaEnabled
                        ),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Locale.ROOT makes the upper-casing the same on every device, whatever the
                    // user's locale.
                    val cancelSubscription = 2131954027.asString().uppercase(Locale.ROOT)
                    Text(
                        text = cancelSubscription,
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = btnBorder,
                            fontSize = SwipeThemeV1Locals.fontSize.body,
                            fontWeight = FontWeight.Medium,
                            fontFamily = SwipeThemeV1Locals.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
        }
    }
}
