/*
 * Carries the viewed user's current-interest categories as a swiper item, defaulting to an empty
 * list.
 */
package app.fullscreen

import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.swiper.model.config.CallaRoType

/**
 * viewedUserId and contextTrackingId may stay null.
 */
data class DordaRiaItem(
    val id: Int,
    val order: Int,
    val usersDordaRiaCategories: List<CurrentInterest> = emptyList(),
    override val type: CallaRoType = CallaRoType.DordaRia,
    override var contextTrackingId: String? = null,
    val viewedUserId: String? = null
) : SwiperItem
