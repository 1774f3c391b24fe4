/*
 * Blurs bitmaps off the main thread and caches one source bitmap with its blurred copy.
 * renderDrawable converts a drawable to a bitmap and hands it to renderBitmap, which returns the
 * cached blur or starts blurInBackground. applyBlur replays renderBitmap on the remembered source,
 * and each render first cancels pending work so only the latest request's callbacks fire.
 */
package io.wondrous.sns.views.blur

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import kotlin.math.ceil
import kotlin.math.roundToInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import sns.renderscript.BitmapBlurrer

class BitmapBlurRenderer(override val imageView: ImageView) : BlurRenderer(imageView) {

    companion object {
        /**
         * Cap on the radius passed to the blurrer itself.
         */
        private const val MAX_BLUR_RATIO = 25f
        private const val ADDITIONAL_SCALE_RATIO = 1.5f
    }

    /**
     * Created on first use, which happens inside the background callable.
     */
    private val blurrer by lazy { BitmapBlurrer(imageView.context) }

    private val disposables = CompositeDisposable()
    private var sourceBitmap: Bitmap? = null
    /**
     * Blur of sourceBitmap, keyed on the source only, so it is reused whatever radius is asked for
     * later.
     */
    private var blurredBitmap: Bitmap? = null

    override fun applyBlur(
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Bitmap) -> Unit,
        onFailedRender: (Throwable) -> Unit
    ) {
        // Nothing happens, and no callback fires, until a bitmap has been rendered, or after
        // release.
        val contentBitmap = sourceBitmap
        if (contentBitmap != null) {
            renderBitmap(contentBitmap, blur, radius, onSuccessfulRender, onFailedRender)
        }
    }

    override fun release() {
        disposables.clear()
        sourceBitmap = null
        blurredBitmap = null
    }

    override fun renderBitmap(
        image: Bitmap,
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Bitmap) -> Unit,
        onFailedRender: (Throwable) -> Unit
    ) {
        // Disposing pending work keeps a stale blur from overwriting the cache or calling older
        // callbacks.
        disposables.clear()
        if (image != sourceBitmap) {
            sourceBitmap = image
            blurredBitmap = null
        }
        if (blur) {
            val source = sourceBitmap
            val blurred = blurredBitmap
            if (blurred != null) {
                onSuccessfulRender(blurred)
            } else if (source != null) {
                blurInBackground(source, radius, onSuccessfulRender, onFailedRender)
            } else {
                onFailedRender(AbortBlurException)
            }
        } else {
            // Unblurred requests still update the cached source but are reported as failures.
            onFailedRender(AbortBlurException)
        }
    }

    override fun renderDrawable(
        drawable: Drawable?,
        blur: Boolean,
        radius: Float,
        onSuccessfulRender: (Drawable) -> Unit,
        onFailedRender: (Throwable) -> Unit
    ) {
        // Non-bitmap drawables are drawn into a new ARGB_8888 bitmap; a null drawable gives null
        // and fails.
        val image = if (drawable is BitmapDrawable) drawable.bitmap else drawable?.toBitmap(config = Bitmap.Config.ARGB_8888)
        if (image != null) {
            // The blurred bitmap is wrapped with the view's resources before being returned.
            renderBitmap(image, blur, radius, { renderedBitmap ->
                onSuccessfulRender(BitmapDrawable(imageView.resources, renderedBitmap))
            }, onFailedRender)
        } else {
            onFailedRender(AbortBlurException)
        }
    }

    private fun blurInBackground(
        bitmap: Bitmap,
        radius: Float,
        onSuccess: (Bitmap) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // The blur runs on the computation scheduler and its callbacks on the main thread, and the
        // subscription joins disposables so clear() cancels it.
        disposables.add(
            Observable.fromCallable(Callable {
                // Example: radius 50 gives ratio (50 / 25) * 1.5 = 3, so a 300x200 bitmap is
                // blurred at 100x67 with radius 25.
                if (radius > MAX_BLUR_RATIO) {
                    // Radii above the blurrer's maximum are emulated by downscaling first
                    val blurRatio = (radius / MAX_BLUR_RATIO) * ADDITIONAL_SCALE_RATIO
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        ceil(bitmap.width / blurRatio).roundToInt(),
                        ceil(bitmap.height / blurRatio).roundToInt(),
                        false
                    )

                    // The scaled copy is recycled once blurred, and the smaller result is what
                    // gets cached and returned.
                    blurrer.blur(MAX_BLUR_RATIO, scaledBitmap)
                        .also { scaledBitmap.recycle() }

                } else {
                    blurrer.blur(radius, bitmap)
                }
            })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { blurred ->
                        blurredBitmap = blurred
                        onSuccess(blurred)
                    },
                    Consumer { error ->
                        onError(error)
                    }
                )
        )
    }
}
