/*
 * Registering adds a tagged VideoCallServiceFragment to the activity's fragment manager, and
 * unregistering removes it by that tag. The caller supplies the config, which is returned as
 * given.
 */
package io.wondrous.sns.overlays.videocall

import androidx.fragment.app.FragmentActivity

import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.OverlayService

class VideoCallOverlayService(configCallback: OverlayConfig) : OverlayService {

    private val config = configCallback

    override fun config(): OverlayConfig {
        return config
    }

    override fun register(activity: FragmentActivity) {
        activity.supportFragmentManager.also { fm ->
            VideoCallServiceFragment.addFragment(fm)
        }
    }

    override fun unregister(activity: FragmentActivity) {
        activity.supportFragmentManager.also { fm ->
            VideoCallServiceFragment.removeFragment(fm)
        }
    }

}
