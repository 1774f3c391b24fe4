/*
 * Sealed contract for a keyed, positioned photo item; implementers supply key, elementType and
 * position and inherit the other defaults.
 */
package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType

sealed interface ProfilePhotoSource {
    val key: String
    val elementType: String
    val position: Int

    val component: ContentType
        get() = ContentType.Component

    val contextTrackingId: String?
        get() = null

    val isEnabled: Boolean
        get() = true
}
