package image.target

import android.view.View

/**
 * Target whose results are shown in one view of type T.
 */
internal interface ViewTarget<out T : View> : Target {
    /** The view associated with this target. */
    fun getView(): T
}
