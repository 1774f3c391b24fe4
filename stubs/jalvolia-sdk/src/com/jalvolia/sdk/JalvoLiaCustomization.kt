// Stand-in for the JalvoLia liveness (face scan) vendor SDK, which no registry serves: only the
// customization members the app calls. setCustomization keeps the object for the SDK's screens;
// initialization needs the device's front camera (see JalvoLiaSession.kt for the session).
package com.jalvolia.sdk

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.Camera

class JalvoLiaCancelButtonCustomization {
    enum class ButtonLocation { TOP_LEFT, TOP_RIGHT, DISABLED, CUSTOM }

    var customImage: Int = 0
    var location: ButtonLocation = ButtonLocation.TOP_LEFT
    var customLocation: Rect = Rect()
}

class JalvoLiaFrameCustomization {
    var borderColor: Int = Color.TRANSPARENT
}

class JalvoLiaOvalCustomization {
    var strokeColor: Int = Color.WHITE
    var progressColor1: Int = Color.WHITE
    var progressColor2: Int = Color.WHITE
}

class JalvoLiaOverlayCustomization {
    var brandingImage: Int = 0
}

class JalvoLiaGuidanceCustomization {
    var cameraPermissionsScreenImage: Int = 0
    var retryScreenIdealImage: Int = 0
    var headerFont: Typeface? = null
    var subtextFont: Typeface? = null
    var buttonFont: Typeface? = null
    var foregroundColor: Int = Color.BLACK
    var buttonTextNormalColor: Int = Color.WHITE
    var buttonTextHighlightColor: Int = Color.WHITE
    var buttonTextDisabledColor: Int = Color.WHITE
    var buttonBackgroundNormalColor: Int = Color.BLACK
    var buttonBackgroundHighlightColor: Int = Color.BLACK
    var buttonBackgroundDisabledColor: Int = Color.BLACK
    var buttonCornerRadius: Int = 0
}

class JalvoLiaFeedbackCustomization {
    var textFont: Typeface? = null
    var backgroundColors: Int = Color.BLACK
    var textColor: Int = Color.WHITE
    var cornerRadius: Int = 0
}

class JalvoLiaResultScreenCustomization {
    var messageFont: Typeface? = null
    var foregroundColor: Int = Color.BLACK
    var activityIndicatorColor: Int = Color.BLACK
    var resultAnimationBackgroundColor: Int = Color.BLACK
    var resultAnimationForegroundColor: Int = Color.WHITE
    var uploadProgressFillColor: Int = Color.BLACK
    var uploadProgressTrackColor: Int = Color.LTGRAY
}

class JalvoLiaCustomization {
    val cancelButtonCustomization = JalvoLiaCancelButtonCustomization()
    val frameCustomization = JalvoLiaFrameCustomization()
    var ovalCustomization = JalvoLiaOvalCustomization()
    val overlayCustomization = JalvoLiaOverlayCustomization()
    val guidanceCustomization = JalvoLiaGuidanceCustomization()
    val feedbackCustomization = JalvoLiaFeedbackCustomization()
    val resultScreenCustomization = JalvoLiaResultScreenCustomization()
}

object JalvoLiaSDK {
    @Volatile
    var currentCustomization: JalvoLiaCustomization = JalvoLiaCustomization()
        private set

    @JvmStatic
    fun setCustomization(customization: JalvoLiaCustomization) {
        currentCustomization = customization
    }

    @Volatile
    private var status: JalvoLiaSDKStatus = JalvoLiaSDKStatus.NEVER_INITIALIZED

    /**
     * The real SDK checks the keys with the vendor and prepares the camera flow. The stand-in is
     * initialized when it is given a device key and the device has a front camera; otherwise the
     * callback gets false and the status says why.
     */
    @JvmStatic
    fun initializeInProductionMode(
        context: Context,
        deviceKeyIdentifier: String,
        faceScanEncryptionKey: String?,
        publicFaceScanEncryptionKey: String?,
        callback: (Boolean) -> Unit,
    ) {
        val ready = deviceKeyIdentifier.isNotBlank() && frontCameraId() != null
        status = if (ready) JalvoLiaSDKStatus.INITIALIZED else JalvoLiaSDKStatus.INITIALIZATION_FAILED
        callback(ready)
    }

    @JvmStatic
    fun getStatus(context: Context): JalvoLiaSDKStatus = status

    /** The real SDK loads its scan resources ahead of a session; the stand-in has none to load. */
    @JvmStatic
    fun preload(context: Context) {
    }

    @JvmStatic
    fun deinitialize() {
        status = JalvoLiaSDKStatus.NEVER_INITIALIZED
    }
}

/** The id of the device's first front-facing camera, or null when it has none. */
internal fun frontCameraId(): Int? = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
    Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
}

enum class JalvoLiaSDKStatus { NEVER_INITIALIZED, INITIALIZED, INITIALIZATION_FAILED }
