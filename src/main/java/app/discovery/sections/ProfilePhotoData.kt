/*
 * Carries what one profile photo card needs to render: photo URLs, an optional sticker, a tracking
 * id, badges, suggestions and contextual-style inputs. Most fields have defaults, so callers set
 * only what they know. The sticker check is recomputed on each read from stickerInfo.
 */
package app.discovery.sections

import app.profile.model2.StickerInfo
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.design.components.profile.photo.BadgesModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Several flags are nullable Booleans defaulting to false, so consumers must decide how a null
 * differs from false.
 */
data class ProfilePhotoData(
    val facePhotoUrl: String?,
    val photoUrl: String? = null,
    val stickerInfo: StickerInfo?,
    val contextTrackingId: String?,
    val isSelfProfile: Boolean? = false,
    val sourceOrigin: SourceOrigin? = null,
    val isLikeIconVisible: Boolean? = false,
    val isFromStandouts: Boolean? = false,
    val likeIcon: Int? = null,
    val isPopular: Boolean = false,
    val name: String = "",
    val isVerified: Boolean = false,
    val activeBages: BadgesModel? = null,
    val elementType: String = CallaRoType.Photo.value,
    val suggestions: ImmutableList<String> = persistentListOf(),
    val useContextualStyle: Boolean = false,
    val messagePlaceholder: String? = null,
) {
    /** Whether this photo carries a sticker with an image to show. */
    val hasSticker: Boolean get() = !stickerInfo?.stickerUrl.isNullOrEmpty()
}
