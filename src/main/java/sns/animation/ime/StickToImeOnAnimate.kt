package sns.animation.ime

import android.view.View

// Default animation callback that does nothing.
internal object StickToImeOnAnimate : (View, Boolean) -> Unit {

    /**
     * Ignores both arguments, so it fills any (View, Boolean) callback slot.
     */
    override fun invoke(view: View, animating: Boolean) {
    }
}
