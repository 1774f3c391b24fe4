package video

import android.view.SurfaceView
import com.meetme.util.android.Views

/**
 * Releasing a video surface detaches it from its parent; null is returned so the caller can
 * clear its reference in the same statement.
 */
object SurfaceViews {

    @JvmStatic
    fun release(surfaceView: SurfaceView?): SurfaceView? {
        surfaceView?.let { Views.removeFromParent(it) }
        return null
    }
}
