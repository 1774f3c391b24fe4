/*
 * Image view that passes every bitmap or drawable it is given through a blur renderer before
 * showing it. The renderer is picked once from BuildCompat.d() and released on detach and on
 * finalization. The blurred and radius properties re-render the current image when their value
 * changes, and both are read from XML attributes during construction.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.BuildCompat
import io.wondrous.sns.views.blur.AbortBlurException
import io.wondrous.sns.views.blur.BitmapBlurRenderer
import io.wondrous.sns.views.blur.BlurRenderer
import io.wondrous.sns.views.blur.RenderScriptBlurRenderer
import com.aa.swipe.R

class BlurrableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttrs) {

    /**
     * Both renderers get this view, so they can work on the image it currently shows.
     */
    private val blurRenderer: BlurRenderer = if (BuildCompat.d()) {
        RenderScriptBlurRenderer(this)
    } else {
        BitmapBlurRenderer(this)
    }

    var blurred: Boolean = false
        set(value) {
            // Skips re-rendering when the value is unchanged; a failed re-render is ignored
            // because the error callback is empty.
            if (field != value) {
                field = value
                // The success callback calls super so the result is shown without going back
                // through this class's blurring setImageBitmap.
                blurRenderer.applyBlur(value, radius, { super.setImageBitmap(it) }, { })
            }
        }

    var radius: Float = 30f
        set(value) {
            if (field != value) {
                field = value
                // Uses the current blurred flag, so a new radius with blurring off still goes
                // through applyBlur with blur false.
                blurRenderer.applyBlur(blurred, value, { super.setImageBitmap(it) }, { })
            }
        }

    init {
        // Both values are assigned through their setters, blurred before radius, so an attribute
        // that differs from the default triggers applyBlur right away; for example sns_blurRadius
        // 12 re-renders, while the default 30 does not.
        context.obtainStyledAttributes(attrs, R.styleable.BlurrableImageView, defStyleAttrs, 0).let {
                blurred = it.getBoolean(R.styleable.BlurrableImageView_sns_isBlurred, false)
                radius = it.getFloat(R.styleable.BlurrableImageView_sns_blurRadius, 30f)
                // Written as !(radius > 0) so that NaN is rejected along with zero and negative
                // values.
                if (!(radius > 0)) throw IllegalArgumentException("BlurrableImageView radius must be > 0")
                it.recycle()
            }
    }

    protected fun finalize() {
        blurRenderer.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the renderer whenever the view leaves the window.
        blurRenderer.release()
    }

    // Renders the bitmap through the blur renderer; on failure the original bitmap is shown unblurred.
    override fun setImageBitmap(bm: Bitmap) {
        blurRenderer.renderBitmap(
            bitmap = bm,
            blur = blurred,
            radius = radius,
            success = { super.setImageBitmap(it) },
            error = {
                when (it) {
                    is AbortBlurException -> {
                        super.setImageBitmap(bm)
                    }
                    else -> {
                        super.setImageBitmap(bm)
                    }
                }
            }
        )
    }

    // Renders the drawable through the blur renderer; on failure the original drawable is shown unblurred.
    override fun setImageDrawable(drawable: Drawable?) {
        // drawable may be null and is handed to the renderer unchanged.
        // The base constructor can call this before blurRenderer is assigned; show the drawable as is.
        @Suppress("SENSELESS_COMPARISON")
        if (blurRenderer == null) {
            super.setImageDrawable(drawable)
            return
        }
        blurRenderer.renderDrawable(
            drawable = drawable,
            blur = blurred,
            radius = radius,
            success = { super.setImageDrawable(it) },
            error = {
                when (it) {
                    is AbortBlurException -> {
                        super.setImageDrawable(drawable)
                    }
                    else -> {
                        super.setImageDrawable(drawable)
                    }
                }
            }
        )
    }

    companion object
}
