/*
 * Keyboard inset animation callback whose progress step passes insets through unchanged;
 * DISPATCH_MODE_STOP keeps animation events from reaching the children of the view it is set on.
 */
package sns.animation.ime

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class StickyImeAnimationCallback(
    private val view: View,
    private val callbacks: StickyImeAnimationViewCallbacks? = null
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets
}
