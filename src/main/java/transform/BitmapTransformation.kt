package transform

import android.graphics.Bitmap

/**
 * A bitmap change applied by either image loader. Results are cached under key(); a null result
 * keeps the source. width and height are the requested size, null where unconstrained.
 */
interface BitmapTransformation {
    fun transform(source: Bitmap, width: Int? = null, height: Int? = null): Bitmap?

    fun key(): String
}
