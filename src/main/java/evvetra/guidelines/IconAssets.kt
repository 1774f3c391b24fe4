package evvetra.guidelines

import com.aa.swipe.R

/**
 * Drawable resources of the shared icon set.
 */
object IconAssets {
    val close: Int = R.drawable.ic_close
}
