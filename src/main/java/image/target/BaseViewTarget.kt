/*
 * Sends every image callback (success, placeholder and error) through one path that turns the coil
 * Image into a Drawable and hands it to the subclass. As a lifecycle observer it also runs an
 * animatable drawable only between onStart and onStop.
 */
package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.transition.TransitionTarget
import coil3.Image
import coil3.asDrawable

/**
 * Handles common logic for updating its view.
 */
internal abstract class BaseViewTarget<T : View> : ViewTarget<T>, TransitionTarget, DefaultLifecycleObserver {

    override fun onSuccess(result: Image) {
        setImage(result)
    }

    override fun onPlaceholder(placeholder: Image?) {
        setImage(placeholder)
    }

    override fun onError(error: Image?) {
        setImage(error)
    }

    abstract fun setDrawable(drawable: Drawable?)

    abstract override val drawable: Drawable?

    private var isStarted: Boolean = false

    /** Start or stops the [drawable] depending on if [isStarted] is true. */
    private fun updateAnimation() {
        // Drawables that are not Animatable are left as they are.
        val animatable = drawable as? Animatable ?: return
        if (isStarted) animatable.start() else animatable.stop()
    }

    /** Set the image to the result type. */
    private fun setImage(image: Image?) {
        // A null image becomes a null drawable and clears the view. The current animation is
        // stopped before replacement so the outgoing drawable does not keep running. The new one
        // is then started or stopped to match the lifecycle.
        val result = image?.let { it.asDrawable(getView().resources) }
        (drawable as? Animatable)?.stop()
        setDrawable(result)
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }
}
