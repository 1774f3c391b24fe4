package app.swipe.binding

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Attaches a view model to a view. */
interface ViewBinder<T> {
    /**
     * The implementations here keep any earlier lifecycle owner when null is passed.
     */
    fun bind(viewModel: T?, lifecycleOwner: LifecycleOwner? = null)
    /**
     * Clears the bound view model so the view can be reused.
     */
    fun reset()
    val root: View
}
