/*
 * Lifecycle hook that decides, when each FragmentActivity is created, whether the service's
 * overlay covers the whole activity or only the time while chosen fragments are started. If the
 * config accepts the activity, the service is registered directly. Otherwise a fragment watcher is
 * installed on the activity's fragment manager, including nested child fragments, and kept so that
 * destruction can remove it.
 */
package io.wondrous.sns.overlays

import android.app.Activity
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meetme.util.android.ActivityLifecycleCallbacksAdapter

@VisibleForTesting
class OverlayServiceActivityCallbacks(
        private val service: OverlayService
) : ActivityLifecycleCallbacksAdapter() {

    /**
     * Keyed by activity so that onActivityDestroyed detaches the same watcher it installed; only
     * activities the config rejected get an entry.
     */
    private val fragmentCallbacks = mutableMapOf<Activity, FragmentManager.FragmentLifecycleCallbacks>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            val config = service.config()
            if (config.shouldShowForActivity(activity)) {
                service.register(activity)
            } else {
                // The activity itself doesn't need the overlay, so watch its fragments instead
                OverlayServiceFragmentCallbacks(service)
                        .also { callbacks ->
                            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
                            fragmentCallbacks[activity] = callbacks
                        }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            // Called in both branches, so unregister must tolerate an activity that was never
            // registered.
            service.unregister(activity)
            fragmentCallbacks.remove(activity)?.also { callbacks ->
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
            }
        }
    }

}
