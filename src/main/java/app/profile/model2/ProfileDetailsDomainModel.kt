/*
 * Holds everything shown for one profile as a single immutable value: identity, attribute lists,
 * status flags, photos, prompts, layout order and like or message state. Callers must supply id,
 * name and trackingId, because every other field has an empty, false or null default. canSendLike
 * is recomputed on each read from the three like fields.
 */
package app.profile.model2

import app.dimensions.Dimension
import app.model.Photo2
import app.ui.attribute.Attribute
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import profile.format.ProfileLayoutItem

/**
 * canSendLike is declared in the body, not the constructor, so it is left out of equals, hashCode,
 * toString and copy. Once either permission is set, any non-true value counts as false. For
 * example, canSendUserLike = false with canSendSuperLike = null gives false, even when
 * userLikeSent is false.
 */
data class ProfileDetailsDomainModel(
    val id: String,
    val name: String,
    val age: Int? = null,
    val gender: String? = null,
    val horizontalAttributes: List<Attribute> = emptyList(),
    val verticalAttributes: List<Attribute> = emptyList(),
    val basicAttributes: List<Attribute> = emptyList(),
    val isVerified: Boolean = false,
    val isNewHere: Boolean = false,
    val activeToday: Boolean = false,
    val isPopularUser: Boolean = false,
    val trackingId: String?,
    val photos: List<Photo> = emptyList(),
    val stickers: List<StickerInfo> = emptyList(),
    val textPrompts: List<TextPrompt> = emptyList(),
    val aboutMe: TextPrompt? = null,
    val dordaRiaInterests: List<DordaRiaInterest> = emptyList(),
    val coreValues: CoreValuesData? = null,
    val futureVision: FutureVisionData? = null,
    val dimensions: List<Dimension> = emptyList(),
    val layoutConfig: List<ProfileLayoutItem> = emptyList(),
    val interactionContext: InteractionContext? = null,
    val isLikePlusReceived: Boolean = false,
    val message: String? = null,
    val hasMessagedYou: Boolean = false,
    val isSelfProfile: Boolean = false,
    val isConnection: Boolean = false,
    val hasDramerenModeEnabled: Boolean = false,
    val canSendContextualLike: Boolean = false,
    val userLikeSent: Boolean = false,
    val canSendUserLike: Boolean? = null,
    val canSendSuperLike: Boolean? = null,
) {
    // Falls back to userLikeSent when neither like permission is set.
    val canSendLike: Boolean
        get() = if (canSendUserLike == null && canSendSuperLike == null) !userLikeSent
        else canSendUserLike == true || canSendSuperLike == true
}
