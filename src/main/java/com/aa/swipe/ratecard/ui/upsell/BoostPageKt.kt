/*
 * Renders a boost upsell rate card in Compose and turns each user action into a RateCardAction
 * sent to a RateCardViewModel. BoostPage builds remembered callbacks, routes the system back press
 * to the same close action as the on-screen close icon, and hands a start action and the command
 * handler to MviComposeRegistry. MviComposeRegistry supplies state, whose value feeds
 * BoostPageContent. BoostPageContent layers a transparent Scaffold over a full-screen background
 * image. The Scaffold holds the glowing profile photo, titles, a purchase button priced from the
 * in-app call to action, a more-options link, and error dialogs switched on by state flags.
 */
package com.aa.swipe.ratecard.ui.upsell

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.request.ImageRequest
import coil3.request.placeholder
import com.aa.swipe.R
import com.elvodex.mvi.view.MviComposeRegistry
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.RateCardAction
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.RateCardViewModel
import com.aa.swipe.ratecard.ui.base.RateCardBasicDialog
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import app.design.tokens.DesignTokens
import tracking.PhotoType
import tracking.TrackedAsyncImage
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardType2
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun BoostPage(
    viewModel: RateCardViewModel,
    type: RateCardType2,
    offerType: ImmutableList<OfferType>,
    sourceOrigin: String,
    sourceEvent: String,
    userThumbnail: String,
    offset: Int,
    commandHandler: (MviCommand) -> Unit,
    route: String
) {
    // The keys are every value carried by RateCardAction.Start. When any of them changes, the
    // lambda is rebuilt with the new values; otherwise the same instance is reused across
    // recompositions.
    val start: () -> Unit = remember(
        viewModel,
        type,
        sourceEvent,
        sourceOrigin,
        userThumbnail,
        offset,
        offerType,
        route
    ) {
        {
            viewModel.dispatchAction(
                RateCardAction.Start(
                    type,
                    sourceEvent,
                    sourceOrigin,
                    userThumbnail,
                    offset,
                    offerType,
                    route
                )
            )
        }
    }

    // These callbacks depend only on viewModel, so they keep one identity for as long as the same
    // view model is passed. That keeps the lambdas handed to BoostPageContent stable between
    // recompositions.
    val onDismiss: () -> Unit = remember(viewModel) { { viewModel.dispatchAction(RateCardAction.DismissFromErrorDialog) } }
    val onContinue: (Activity, PurchaseFlow) -> Unit = remember(viewModel) { { activity: Activity, purchaseFlow: PurchaseFlow -> viewModel.dispatchAction(RateCardAction.ContinuePressed(activity, purchaseFlow)) } }
    val onMoreOptionsTapped: () -> Unit = remember(viewModel) { { viewModel.dispatchAction(RateCardAction.MoreOptionsPressed) } }
    val onClose: () -> Unit = remember(viewModel) { { viewModel.dispatchAction(RateCardAction.ClosePressed) } }
    // The wrapper forwards to onClose, so the back button dispatches ClosePressed exactly as the
    // close icon does.
    val onCloseWrapper: () -> Unit = remember(onClose) { { onClose() } }

    BackHandler(onBack = onCloseWrapper)

    // The content lambda reads state.value on each recomposition, so BoostPageContent always draws
    // the latest RateCardState it is given.
    MviComposeRegistry(
        viewModel,
        start,
        onCommand = commandHandler
    ) { state ->
        BoostPageContent(
            state = state.value,
            onContinue = onContinue,
            onDismiss = onDismiss,
            onMoreOptionsTapped = onMoreOptionsTapped,
            onClose = onClose
        )
    }
}

@Composable
internal fun BoostPageContent(
    state: RateCardState,
    onContinue: (Activity, PurchaseFlow) -> Unit,
    onDismiss: () -> Unit,
    onMoreOptionsTapped: () -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // Starting a purchase needs an Activity. When LocalContext is not an Activity instance, the
    // continue tap does nothing and no action is dispatched.
    val onContinueWithContext = remember(context) {
        { flow: PurchaseFlow ->
            if (context is Activity) {
                onContinue(context, flow)
            }
        }
    }
    // The spacer above the photo is chosen from the screen density bucket. For example, 320 dpi
    // gives 160.dp, 440 dpi gives 210.dp, and 560 dpi gives 200.dp.
    val density = context.resources.displayMetrics.densityDpi
    val topPadding = if (density <= 320) 160.dp else if (density <= 480) 210.dp else 200.dp

    // This Box is emitted before the Scaffold, so the Scaffold and its transparent container draw
    // over the background image.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.boost_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
    }

    Scaffold(
        containerColor = Color.Transparent
    ) { padding ->
        DismissButton(onClick = onClose)
        // The vertical padding uses the top inset for both edges. The bottom inset is added
        // separately by the last spacer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .padding(horizontal = 24.dp, vertical = padding.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer uses the density-based height computed above to push the photo down past
            // the artwork in the background.
            Spacer(Modifier.height(topPadding))
            ConsumableUser(
                userImage = state.user?.getThumbnail(),
                placeholderResId = R.drawable.image_placeholder
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.label_boost_title),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                    fontSize = SwipeThemeV1Locals.fontSize.xLargeLevel2,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.label_boost_subtitle),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                    fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
            // The weighted spacer takes all leftover height, which pins the button and disclaimer
            // to the bottom of the column.
            Spacer(Modifier.weight(1f))

            Button(
                onClick = { onContinueWithContext(PurchaseFlow.InApp) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DesignTokens.Color.ButtonPrimary.bg_default.color)
            ) {
                // This takes the first call to action whose flow is InApp. If there is none, the
                // label is empty, but tapping still sends PurchaseFlow.InApp.
                val cta = state.purchasableCtaList.firstOrNull { it.flow == PurchaseFlow.InApp }
                val price = cta?.text ?: ""
                // The price is wrapped in a strong tag and parsed as HTML, so it renders in bold.
                Text(
                    text = AnnotatedString.fromHtml("<strong>$price</strong>"),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = DesignTokens.Color.ButtonPrimary.fg.color,
                        fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            Spacer(Modifier.height(24.dp))
            // The disclaimer text acts as the link that dispatches MoreOptionsPressed.
            Text(
                text = stringResource(R.string.label_boost_disclaimer),
                modifier = Modifier.clickable { onMoreOptionsTapped() },
                style = TextStyle(
                    color = DesignTokens.Color.action.color,
                    fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
            // The bottom gap is 14.dp plus the Scaffold's bottom inset. This keeps the link clear
            // of the system bars.
            Spacer(Modifier.height(14.dp + padding.calculateBottomPadding()))
        }

        // The dialog is shown for as long as the flag is set in state. Its button and its
        // dismissal both go through onDismiss, which dispatches DismissFromErrorDialog.
        if (state.showLoadFailedDialog) {
            RateCardBasicDialog(
                title = stringResource(R.string.oops),
                message = stringResource(R.string.load_products_failed),
                positiveButtonLabel = stringResource(R.string.ok).uppercase(),
                positiveButton = onDismiss,
                onDismiss = onDismiss
            )
        }

        if (state.showUnsupportedErrorDialog) {
            // The product name is formatted into the message once per context rather than on every
            // recomposition.
            val message = remember(context) {
                context.getString(
                    R.string.unsupported_purchase_error_message,
                    context.getString(R.string.premium_product_name)
                )
            }
            // This dialog has no title, only the formatted message. It dismisses the same way as
            // the load-failure dialog.
            RateCardBasicDialog(
                message = message,
                positiveButtonLabel = stringResource(R.string.ok).uppercase(),
                positiveButton = onDismiss,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * A fixed-size close icon placed by fixed start and top padding rather than the Scaffold insets.
 * Its zIndex of 2 keeps it drawn above the Column that follows it in the same Scaffold content.
 */
@Composable
private fun DismissButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.ic_baseline_close_24),
        contentDescription = "dismiss",
        modifier = modifier
            .padding(start = 24.dp, top = 42.dp)
            .size(20.dp)
            .zIndex(2f)
            .clickable(onClick = onClick),
        colorFilter = ColorFilter.tint(Color.White),
    )
}

@Composable
internal fun ConsumableUser(
    userImage: String?,
    placeholderResId: Int,
) {
    // The same theme color fills the glow, its shadow and the 4.dp ring around the photo.
    val glowColor = SwipeThemeV1Locals.colorScheme.borderBoost
    Box(modifier = Modifier.padding(top = 10.dp)) {
        TrackedAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(userImage)
                .placeholder(placeholderResId)
                .build(),
            contentDescription = "Rate card profile photo.",
            modifier = Modifier
                .size(160.dp)
                // Blurred glow circle behind the profile photo
                .drawBehind {
                    // drawBehind comes before clip in the modifier chain, so the shadow can spread
                    // outside the circular photo. For a 160.dp image, the circle has an 80.dp
                    // radius at the center, with a 150-pixel blur around it.
                    drawIntoCanvas { canvas ->
                        val paint = Paint().asFrameworkPaint().apply {
                            isAntiAlias = true
                            color = glowColor.toArgb()
                            // A blur radius of 150 with zero offsets spreads the glow evenly on
                            // all sides of the circle.
                            setShadowLayer(150f, 0f, 0f, glowColor.toArgb())
                        }
                        // The configured framework paint is copied into a new Compose Paint,
                        // because canvas.drawCircle takes a Compose Paint. The copy keeps the
                        // shadow layer.
                        canvas.drawCircle(
                            center = Offset(size.width / 2, size.height / 2),
                            radius = size.minDimension / 2f,
                            paint = Paint().apply { asFrameworkPaint().set(paint) }
                        )
                    }
                }
                .border(4.dp, glowColor, CircleShape)
                .clip(CircleShape),
            photoType = PhotoType.FACE_PHOTO,
            contentScale = ContentScale.Crop
        )
        // The badge is aligned to the Box's bottom end, so it overlaps the lower-right edge of the
        // photo. The Box is sized by the 160.dp photo plus its 10.dp top padding.
        Image(
            painter = painterResource(R.drawable.profile_boost_badge),
            contentDescription = "Rate card profile boost icon.",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(48.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )
    }
}
