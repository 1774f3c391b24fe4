/*
 * Immutable display state for one future-vision section: its entries plus flags for like and
 * standouts presentation.
 */
package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType

data class FutureVisionDisplayData(
    val values: kotlinx.collections.immutable.ImmutableList<FutureVisionDisplayItem> = kotlinx.collections.immutable.persistentListOf(),
    val isContextualLikeVisible: Boolean = false,
    val isLikeIconVisible: Boolean = false,
    val isFromStandouts: Boolean = false,
    val contextTrackingId: String? = null,
    val elementType: String = CallaRoType.FutureVision.value,
)
