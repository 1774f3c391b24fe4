package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType2

/**
 * Implementers must supply only key, elementType and position; the other members have defaults.
 */
interface ProfilePhotoSource {
    val key: String
    val elementType: String
    val position: Int

    val component: ContentType2
        get() = ContentType2.Component

    val contextTrackingId: String?
        get() = null

    val isEnabled: Boolean
        get() = true
}
