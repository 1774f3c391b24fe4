/*
 * Wraps Coil's AsyncImage so that a failed image load is reported as an analytics event before the
 * caller's onError runs. The composable looks up a tracker through the AnalyticsProvider entry
 * point and wraps it in a remembered error handler. Every other argument goes to AsyncImage
 * unchanged. errorReason turns the image model into the event's url parameter.
 */
package tracking

import analytics.AnalyticsEventBuilder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

@Composable
fun TrackedAsyncImage(
    model: Any?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    photoType: PhotoType? = null,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((coil3.compose.AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((coil3.compose.AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((coil3.compose.AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    reportErrors: Boolean = true,
    errorEventName: String? = "PHOTO_LOAD_FAILED",
) {
    // The application context keys the remembered tracker lookup below.
    val context = LocalContext.current.applicationContext
    // Without a tracker, load errors are only passed on to onError
    val tracker = remember(context) {
        // runCatching turns a failed entry-point lookup into a null tracker, so composition does
        // not crash.
        runCatching {
            dagger.hilt.android.EntryPointAccessors.fromApplication(context, AnalyticsProvider::class.java).tracker
        }.getOrNull()
    }
    // The handler is rebuilt only when one of these keys changes, so it reports the current model,
    // labels and callback.
    val handleError: ((coil3.compose.AsyncImagePainter.State.Error) -> Unit) = remember(
        reportErrors,
        model,
        contentDescription,
        photoType,
        tracker,
        errorEventName,
        onError,
    ) {
        { state ->
            if (reportErrors) {
                // Each missing value becomes the text "unknown reason". For example, a null
                // photoType gives photo_type = "unknown reason", and a throwable with no message
                // gives error = "unknown reason".
                val params = mapOf(
                    "url" to model.errorReason(),
                    "error" to (state.result.throwable.localizedMessage ?: "unknown reason"),
                    "surface" to contentDescription,
                    "photo_type" to (photoType?.label ?: "unknown reason"),
                )
                // With a null tracker nothing is sent, and a null errorEventName yields an empty
                // event name.
                tracker?.track(
                    AnalyticsEventBuilder()
                        .setName(errorEventName.orEmpty())
                        .setParams(params)
                        .build()
                )
            }
            // The caller's onError runs whether or not reporting is enabled.
            onError?.invoke(state)
        }
    }

    // Only onError is replaced by the tracking handler.
    coil3.compose.AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = handleError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
        clipToBounds = clipToBounds,
    )
}

// Describes the image model for error reports: the request data for image requests
fun Any?.errorReason(): String {
    if (this == null) {
        return "unknown reason"
    }
    // For an ImageRequest, the wrapped data is reported instead of the request's own toString. A
    // request built from a URL string yields that string.
    if (this is coil3.request.ImageRequest) {
        return this.data.toString()
    }
    return this.toString()
}
