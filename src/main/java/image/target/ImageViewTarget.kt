/*
 * Ties BaseViewTarget to an ImageView by reading and writing the view's drawable directly.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

internal open class ImageViewTarget(
    private val view: ImageView
) : BaseViewTarget<ImageView>() {

    override fun setDrawable(drawable: Drawable?) {
        getView().setImageDrawable(drawable)
    }

    override fun getView(): ImageView {
        return view
    }

    override val drawable: Drawable?
        get() = getView().drawable

    /**
     * Equality and the hash depend only on the wrapped view, so two targets around the same
     * ImageView compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "ImageViewTarget(view=$view)"
    }
}
