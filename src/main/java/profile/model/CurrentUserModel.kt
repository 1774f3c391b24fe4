/*
 * Display data for the current user: photo, name, age as text, thumbnail, sticker and profile
 * attributes. Every field is nullable or has an empty default, so CurrentUserModel() is valid.
 */
package profile.model

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView

data class CurrentUserModel(
    val photoUrl: String? = null,
    val name: String? = null,
    val age: String? = null,
    val thumbnail: String? = null,
    val stickerUrl: String? = null,
    val stickerPlaceholderVisible: Boolean = false,
    val userProfileAttributes: List<ProfileAttributeView> = emptyList(),
)
