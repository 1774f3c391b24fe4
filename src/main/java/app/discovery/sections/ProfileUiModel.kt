/*
 * Gathers everything displayed for one profile into a single immutable model keyed by userId, with
 * layoutConfig as its only required list of layout items.
 */
package app.discovery.sections

import app.chat.received.ReceivedCardData
import app.dimension.tiles.DimensionTileModel
import kotlinx.collections.immutable.ImmutableList
import profile.format.ProfileLayoutItem

/**
 * Every section field defaults to null, so an absent section is null rather than an empty list,
 * and aboutMe uses the same type as each entry in prompts. Both like permissions default to false,
 * so sending is off unless a caller sets them.
 */
data class ProfileUiModel(
    val userId: String,
    val layoutConfig: ImmutableList<ProfileLayoutItem>,
    val trackingId: String? = null,
    val header: ProfileHeaderData? = null,
    val aboutMe: ProfileTextPromptData? = null,
    val photos: ImmutableList<ProfilePhotoData>? = null,
    val prompts: ImmutableList<ProfileTextPromptData>? = null,
    val interests: ImmutableList<InterestData>? = null,
    val reportBlock: ReportBlockData? = null,
    val additionalUserData: AdditionalUserData? = null,
    val bioWithSectionsData: BioWithSectionsData? = null,
    val bioBasicsData: BioBasicsData? = null,
    val coreValuesData: CoreValuesDisplayData? = null,
    val futureVisionData: FutureVisionDisplayData? = null,
    val dimensions: ImmutableList<DimensionTileModel>? = null,
    val receivedCardData: ReceivedCardData? = null,
    // Contextual/SuperLike actions
    val canSendContextualLike: Boolean = false,
    val canSendSuperLike: Boolean = false,
)
