/*
 * Applies a FaceUnity config at most once. On the first change where the LiveData holds a non-null
 * value, it stops observing and, if the fragment approves the config, sets FaceUnity's enabled
 * flag and gestures version on the streaming model.
 */
package io.wondrous.sns.videocalling

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import io.wondrous.sns.data.config.FaceUnityConfig

class FaceUnityConfigObserver(
    private val liveData: LiveData<*>,
    private val fragment: VideoCallFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The LiveData's current value is read, not the argument t.
        val value = liveData.value
        if (value != null) {
            liveData.removeObserver(this)
            val faceUnityConfig = value as FaceUnityConfig
            if (fragment.shouldApplyFaceUnity(faceUnityConfig)) {
                val model = fragment.streamingViewModel!!
                model.setFaceUnityEnabled(faceUnityConfig.enabled, faceUnityConfig.gesturesVersion)
            }
        }
    }
}
