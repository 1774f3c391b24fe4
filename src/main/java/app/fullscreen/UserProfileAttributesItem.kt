/*
 * Groups profile attribute views under an id and order as one swiper entry, typed
 * UserProfileAttributes by default; the attribute list defaults to empty when omitted.
 */
package app.fullscreen

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.CallaRoType

data class UserProfileAttributesItem(
    val id: Int,
    val order: Int,
    val userProfileAttributes: List<ProfileAttributeView> = emptyList(),
    override val type: CallaRoType = CallaRoType.UserProfileAttributes,
    override var contextTrackingId: String? = null,
) : SwiperItem
