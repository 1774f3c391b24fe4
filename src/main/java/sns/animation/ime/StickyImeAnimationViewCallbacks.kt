/*
 * Bundles four view-receiver hooks, each a no-op by default, that StickyImeAnimationCallback can
 * be given.
 */
package sns.animation.ime

import android.view.View

data class StickyImeAnimationViewCallbacks(
    val onAnimationPrepare: View.() -> Unit = {},
    val onAnimationStart: View.(visible: Boolean) -> Unit = {},
    val onAnimationProgress: View.(visible: Boolean, progress: Float) -> Unit = { _, _ -> },
    val onAnimationEnd: View.(visible: Boolean) -> Unit = {}
)
