/*
 * Holds a shared symmetric ease-in-out cubic curve built by createInterpolator.
 */
package sns.animation.interpolator

import android.view.animation.Interpolator

class Interpolators {

    companion object {
        @JvmField
        val standardInterpolator: Interpolator = createInterpolator(
            0.33f, 0f,
            0.67f, 1f
        )
    }
}
