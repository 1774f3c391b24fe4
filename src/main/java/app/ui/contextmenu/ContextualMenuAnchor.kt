package app.ui.contextmenu

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Provides a view to anchor the contextual menu against. */
interface ContextualMenuAnchor {
    /**
     * Resolve the anchor view, or null if there is none.
     */
    fun resolveAnchorView(lifecycleOwner: LifecycleOwner): View?
}
