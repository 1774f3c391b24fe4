/*
 * Contract for an overlay: its display config plus per-activity attach and detach.
 */
package io.wondrous.sns.overlays

import androidx.fragment.app.FragmentActivity

interface OverlayService {

    fun config(): OverlayConfig

    fun register(activity: FragmentActivity)

    fun unregister(activity: FragmentActivity)

}
