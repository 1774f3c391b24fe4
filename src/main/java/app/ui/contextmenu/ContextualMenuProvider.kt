package app.ui.contextmenu

import android.view.View

/** Provides overlays, view hiding, and optional anchoring for the contextual menu. */
interface ContextualMenuProvider {
    fun getOverlayViews(): List<View>
    fun getHiddenViews(): List<View>
    fun removeViewsMatching(predicate: (View) -> Boolean)
    /** Optional anchor; may be null. */
    fun getAnchor(): ContextualMenuAnchor?
}
