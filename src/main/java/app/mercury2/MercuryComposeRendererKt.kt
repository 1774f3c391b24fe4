package app.mercury2

import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.interstitial2.ImageCache
import app.interstitial2.MessageWebViewController
import app.interstitial2.ViewVisibilityUtils
import app.repository.CurrentMessagesRepository
import app.ui2.makeEdgeToEdge
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val BannerBackgroundColor = Color(0xFFC6C6C8)
private val IconSize = 28.dp
private val PaddingMedium = 16.dp
private val ButtonSize = 36.dp
private val CornerSmall = 5.dp
private val SpacingSmall = 8.dp

@Composable
fun BannerHost(
    viewModel: MercuryBannerViewModel,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Recomputed only when the assets path changes. With no local file nothing is drawn, and the
    // interstitial below is not hosted either.
    val imageFile = remember(viewModel.assetsPath) { viewModel.localAssetsFile } ?: return
    MercuryBannerComposable(
        imageFile = imageFile,
        modifier = modifier,
        contentDescription = viewModel.contentDescription,
        onClick = onAction,
        onClose = { onDismiss() },
    )
    viewModel.interstitial?.let { message ->
        InterstitialHost(
            message = message,
            placementId = null,
            targetRoute = viewModel.targetRoute,
            onDismiss = { viewModel.clearInterstitial() },
        )
    }
}

@Composable
fun MercuryBannerComposable(
    imageFile: File,
    modifier: Modifier = Modifier,
    contentDescription: String = "Mercury banner",
    onClick: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Keyed on the file so a new file discards the cached lookup and the produced bitmap instead
    // of showing the previous image.
    key(imageFile) {
        val cachedImage = remember { ImageCache.getCached(imageFile) }
        // The cache is checked first; the IO load runs only on a cache miss, once per file.
        val imageState by produceState(initialValue = cachedImage) {
            if (value == null) {
                value = withContext(Dispatchers.IO) { ImageCache.loadBitmap(imageFile) }
            }
        }
        // A transparent painter stands in until the bitmap arrives, and view reporting stays
        // disabled while the image is null.
        val painter = remember(imageState) {
            imageState?.let(::BitmapPainter) ?: ColorPainter(Color.Transparent)
        }

        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier
                .reportViewedOnce(enabled = imageState != null, onViewed = onClick)
                .clickable(onClick = onClose),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun MercuryBannerHost(
    message: MercuryBanner,
    displayLocation: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Nothing is rendered if the engine component or the message lookup yields null.
    val repository = rememberCurrentMessagesRepository() ?: return
    val viewModel = remember(message.messageId) {
        repository.getMessageDetail(message.messageId)?.toMercuryBannerViewModel()
    } ?: return
    BannerHost(
        viewModel = viewModel,
        modifier = modifier,
        onAction = { viewModel.onDisplayed(displayLocation) },
        onDismiss = { viewModel.handleClick(context) },
    )
}

@Composable
fun InterstitialHost(
    message: MercuryInterstitial,
    modifier: Modifier = Modifier,
    placementId: String? = null,
    targetRoute: String? = null,
    onDismiss: () -> Unit = {},
) {
    val context = LocalContext.current
    val webView = rememberInterstitialWebViewFactory() ?: return
    // The dismiss callback is invoked once the placement is cleared. Read it through a
    // stable updated state so a fresh lambda from the parent never re-keys the one-shot
    // effect below.
    val stableOnDismiss = rememberUpdatedState(onDismiss)

    // These flags are keyed on the message id so a new message starts visible and unresolved.
    val isVisible = remember(message.messageId) { mutableStateOf(true) }
    val isLoading = remember(message.messageId) { mutableStateOf(false) }
    // Used to know when we have come from loading state back to not loading state.
    val shownWebView = remember(message.messageId) { mutableStateOf(false) }

    // Enter the loading state and mark the web view as shown for this message.
    LaunchedEffect(message.messageId) {
        // The initial frame has isLoading false, so shownWebView is needed to tell "not started"
        // apart from "finished loading".
        isLoading.value = true
        shownWebView.value = true
    }
    // The web view is built once per message, controller, placement and route. Its completion
    // callback clears isLoading, which triggers the resolve block below.
    val renderResult = remember(message.messageId, webView, placementId, targetRoute) {
        webView.createWebView(
            context,
            message,
            displayLocation = placementId,
            targetPublisherDisplayId = targetRoute
        ) {
            // Leaves the loading state.
            isLoading.value = false
        }
    }

    when (renderResult) {
        is MessageWebViewController.RenderResult.Created -> {

            if (isVisible.value) {
                // Once resolved, isVisible goes false and the dialog leaves composition, which
                // also disposes the system-bar effect.
                Dialog(
                    onDismissRequest = {
                        // Back presses and outside taps end the loading state, which
                        // then closes the interstitial.
                        isLoading.value = false
                    },
                    properties = DialogProperties(
                        usePlatformDefaultWidth = false
                    )
                ) {

                    // Populate the web view with content for this interstitial.
                    LaunchedEffect(renderResult.webView) {
                        webView.loadMessage(message.messageId)
                    }

                    // Ensure this dialog window draws edge-to-edge and hides all system bars
                    // while it is shown. The system bars are shown again when the effect is
                    // disposed.
                    val view = LocalView.current
                    // Window is null when the view is not hosted by a dialog window; then the bars
                    // are left untouched both on entry and on dispose.
                    val window =
                        (view.parent as? DialogWindowProvider)?.window
                    DisposableEffect(window) {
                        if (window != null) {
                            window.makeEdgeToEdge()
                        }
                        val insetsController =
                            window?.let { WindowInsetsControllerCompat(it, it.decorView) }
                        insetsController?.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        insetsController?.hide(WindowInsetsCompat.Type.systemBars())
                        onDispose {
                            if (window != null) {
                                WindowInsetsControllerCompat(window, window.decorView)
                                    .show(WindowInsetsCompat.Type.systemBars())
                                window.clearFlags(
                                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                                )
                                WindowCompat.setDecorFitsSystemWindows(window, true)
                            }
                        }
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The web view is shown only while isLoading is true. It slides in from a
                        // full width offset to the right and fades out when loading ends.
                        AnimatedVisibility(
                            visible = isLoading.value,
                            modifier = modifier.fillMaxWidth(),
                            enter = slideInHorizontally { it },
                            exit = fadeOut()
                        ) {
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.Black
                            ) {
                                AndroidView(
                                    factory = { _ ->
                                        // Ensure the WebView is not attached to any existing parent before it is added
                                        // to the composition. This solves the "WebView is already attached to another parent" issue.
                                        renderResult.webView.parent?.let { (it as? ViewGroup)?.removeView(renderResult.webView) }
                                        renderResult.webView
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }

                    // Handle the behavior to occur when the message is resolved.
                    if (shownWebView.value && !isLoading.value) {
                        // Keyed on Unit, so this runs once when the block enters composition.
                        // Hiding first removes the dialog before the display is recorded and the
                        // parent is told.
                        LaunchedEffect(Unit) {
                            // Begin removal of the interstitial from composition.
                            isVisible.value = false
                            // Report the message as displayed.
                            webView.markDisplayed(message.messageId)
                            stableOnDismiss.value()
                        }
                    }
                }
            }
        }

        is MessageWebViewController.RenderResult.Failed -> {
            // Keyed on the render result so the acknowledgement fires exactly once per
            // failed attempt and never re-triggers on recompositions.
            LaunchedEffect(renderResult) { stableOnDismiss.value() }
        }
    }
}

/**
 * Calls [onViewed] once the composable is mostly visible in its window while [enabled] is true.
 *
 * Visibility is tracked from the layout position until the view has been reported.
 */
private fun Modifier.reportViewedOnce(
    enabled: Boolean,
    onViewed: () -> Unit
): Modifier = composed {
    // Held per modified element through composed, so each element reports on its own.
    val isVisible = remember { mutableStateOf(false) }
    val hasReported = remember { mutableStateOf(false) }

    // hasReported is set before onViewed so a relaunch caused by that key change cannot call it
    // again.
    LaunchedEffect(enabled, isVisible.value, hasReported.value) {
        if (enabled && isVisible.value && !hasReported.value) {
            hasReported.value = true
            onViewed()
        }
    }

    // After the report, visibility is no longer updated, which avoids further recompositions from
    // layout changes.
    onGloballyPositioned { coordinates ->
        if (!hasReported.value) {
            isVisible.value = coordinates.isVisibleInWindow()
        }
    }
}

private fun LayoutCoordinates.isVisibleInWindow(): Boolean {
    // Bounds of a detached node are not meaningful, so it counts as not visible.
    if (!isAttached) return false
    val bounds = boundsInWindow()
    // Only the right and bottom edges of the window bounds are passed along with the full size.
    return ViewVisibilityUtils.isMostlyVisibleArea(
        viewWidthPx = size.width,
        viewHeightPx = size.height,
        boundsRight = bounds.right,
        boundsBottom = bounds.bottom,
    )
}

/**
 * Exposes the [CurrentMessagesRepository] for use with other composables which may need to access it.
 */
@Composable
fun rememberCurrentMessagesRepository(): CurrentMessagesRepository? = remember {
    // Remembered without keys, so the value is read once per call site and later provider changes
    // are not picked up.
    MercuryEngineProvider.component?.getLogger()
}

/**
 * Returns the interstitial controller used to construct WebViews for messages
 * rendered by [InterstitialHost].
 *
 * The controller is taken from the Mercury engine component, if one is available.
 */
@Composable
private fun rememberInterstitialWebViewFactory(): MessageWebViewController? = remember {
    // Remembered without keys; a null result makes the interstitial render nothing for the life of
    // the call site.
    MercuryEngineProvider.component?.getRepository()
}
