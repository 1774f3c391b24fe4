/*
 * Carries a core-values section, with its config item, an optional attribute and optional essay
 * fields. It also reports whether any responses exist.
 */
package app.fullscreen

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType

data class CoreValuesItem(
    val id: Int,
    val order: Int = 0,
    val configItem: CallaRoItem,
    val coreValuesAttribute: ProfileAttributeView? = null,
    val essayText: String? = null,
    val essayId: String? = null,
    override val type: CallaRoType = CallaRoType.CoreValues,
    override var contextTrackingId: String? = null,
    val viewedUserId: String? = null,
) : SwiperItem {
    /**
     * Gives the same result as hasCoreValuesResponses.
     */
    fun isCoreValuesAnswered(): Boolean = hasCoreValuesResponses()

    /**
     * A null attribute or null responses counts as empty and yields false. Only a non-empty
     * responses list yields true.
     */
    fun hasCoreValuesResponses(): Boolean =
        !coreValuesAttribute?.responses.isNullOrEmpty()
}
