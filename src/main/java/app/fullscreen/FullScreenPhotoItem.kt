/*
 * Holds the display state for one full-screen photo card in the swiper and derives its attribute
 * row from the first profile attribute that has at least one response. Every derived value is a
 * val with an initializer, so it is computed once at construction and does not follow later
 * changes to the var fields. The image values come from the injected UnicodeLookup.
 */
package app.fullscreen

import android.view.View
import app.emoji.UnicodeLookup
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.CallaRoType

data class FullScreenPhotoItem(
    val id: Int,
    val order: Int,
    val distance: String = "",
    val distanceVisible: Boolean = false,
    val gender: Gender,
    val photoUrl: String?,
    val nameAndAge: String = "",
    val gameVisibility: Boolean = false,
    val gameMutualChoice: Boolean = false,
    val gameHeaderText: Int = -1,
    val gamePromptText: String = "",
    val stickerVisibility: Boolean = false,
    val stickerUrl: String? = null,
    val showGamePad: Boolean = false,
    val verifiedBadgeVisibility: Boolean = false,
    val superLikedYouVisibility: Boolean = false,
    private var showLiveIndicatorPopup: Boolean = false,
    private var isLiveIndicatorEnabled: Boolean = false,
    private var isUserFollowing: Boolean? = null,
    private var hasShownFollowerPill: Boolean = false,
    var hasNote: Boolean = false,
    var noteMessage: String? = null,
    var intentRevealBadgeVisibility: Int = View.GONE,
    var intentBadgeVisibility: Int = View.GONE,
    var intentBadgeText: String? = null,
    var intentProfileChanges: Boolean = false,
    val dramerenModeEnabled: Boolean = false,
    val latestReceivedUserLikeReactionTypeId: Int = 0,
    val connectionSummaryText: String? = null,
    private val attributes: List<ProfileAttributeView>,
    private val attributesVisibleOverride: Boolean? = null,
    val attributesTextBold: Boolean = false,
    private val attributeImageAdapter: UnicodeLookup,
    override val type: CallaRoType = CallaRoType.FullScreenPhoto,
    override var contextTrackingId: String? = null,
) : SwiperItem {
    // The first attribute that has at least one response
    private val firstAttribute = attributes
        .firstOrNull { it.responses.isNotEmpty() }

    // Passes the attribute's first icon, or null when there is no attribute or no icons, to the
    // Unicode lookup.
    val attributeTitleImageRes = attributeImageAdapter
        .lookupByUnicode(firstAttribute?.icons?.firstOrNull())

    // Shown only for a non-null, positive result, so a lookup that returns zero or a negative
    // value stays hidden.
    val attributeTitleImageVisible =
        attributeTitleImageRes != null && attributeTitleImageRes > 0

    // Text "Pets" becomes "Pets:", and with no matching attribute the title is empty rather than
    // null.
    val attributeTitle =
        firstAttribute?.let { "${it.text}:" }.orEmpty()

    val firstAttributeImage =
        attributeImageAdapter.lookupBySelection(
            firstAttribute?.id,
            firstAttribute?.responses?.getOrNull(0)?.value
        )

    // getOrNull(1) gives a null value when the attribute has only one response.
    val secondAttributeImage =
        attributeImageAdapter.lookupBySelection(
            firstAttribute?.id,
            firstAttribute?.responses?.getOrNull(1)?.value
        )

    // Null names are dropped, so names "Dogs", null, "Cats" become "Dogs, Cats", and with no
    // attribute the result is null, not empty.
    val firstAttributeText =
        firstAttribute
            ?.responses
            ?.mapNotNull { it.name }
            ?.joinToString(", ")

    val showAttributeImages =
        firstAttributeImage != null ||
                secondAttributeImage != null

    // A non-null override wins even when it is false.
    val attributesVisible =
        attributesVisibleOverride ?: (firstAttribute != null)
}
