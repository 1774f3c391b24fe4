package io.wondrous.sns.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Rounded image view that reports each bitmap or drawable change to an optional callback.
 */
class CallbackImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    RoundedImageView(context, attrs, defStyleAttr) {

    var callback: OnImageLoaded? = null

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Notified after super, so the listener sees the new image already set; true means a
        // non-null bitmap was passed, not that it was decoded.
        callback?.onImageUpdated(this, bm != null)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Drawable changes are reported the same way, with false for a null drawable.
        callback?.onImageUpdated(this, drawable != null)
    }

    interface OnImageLoaded {
        fun onImageUpdated(view: CallbackImageView, successfulLoaded: Boolean)
    }
}
