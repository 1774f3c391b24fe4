package transition

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback

/**
 * The shared element callback an activity sets for its enter and exit transitions. [unbind] takes
 * both off again when the activity is destroyed, so the transition framework no longer holds it.
 */
class ActivityTransitionCallback : SharedElementCallback() {
    companion object {
        @JvmStatic
        fun unbind(activity: Activity) {
            ActivityCompat.setEnterSharedElementCallback(activity, null)
            ActivityCompat.setExitSharedElementCallback(activity, null)
        }
    }
}
