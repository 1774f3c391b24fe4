/*
 * Holds one text prompt shown on a profile: its nullable title and body, a tracking id, where it
 * came from, like-icon settings, and optional suggestion strings with a message placeholder.
 */
package app.discovery.sections

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.swiper.model.config.CallaRoType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The Boolean flags are nullable but default to false, so a reader has to decide how to treat
 * null; elementType defaults to the text-prompt value from CallaRoType.
 */
data class ProfileTextPromptData(
    val promptTitle: String?,
    val promptBody: String?,
    val contextTrackingId: String?,
    val isSelfProfile: Boolean? = false,
    val sourceOrigin: SourceOrigin? = null,
    val isLikeIconVisible: Boolean? = false,
    val isFromStandouts: Boolean? = false,
    val likeIcon: Int? = null,
    val elementType: String = CallaRoType.TextPrompt.value,
    val suggestions: ImmutableList<String> = persistentListOf(),
    val messagePlaceholder: String? = null,
)
