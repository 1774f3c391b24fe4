/*
 * Models a suggestion tied to one element of a discovery profile: a photo, a text prompt or bio,
 * an interest, or a future-vision entry. Each variant takes the shared profile and user data in
 * its constructor and derives its tracking id, suggestion list, analytics element name and index
 * from the element it wraps. These derived values are initialized properties, so each is computed
 * once when the object is built and is not recomputed. Callers read any variant through the
 * abstract base properties and can branch exhaustively with when.
 */
package app.discovery.suggestion

import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.InterestData
import app.discovery.sections.FutureVisionDisplayItem
import app.discovery.sections.ProfilePhotoSource
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed class ProfileSuggestion {
    /**
     * Null when the wrapped item is not of the subtype a variant expects, or when that item's data
     * chain yields null.
     */
    abstract val contextTrackingId: String?
    abstract val suggestions: ImmutableList<String>
    abstract val name: String
    abstract val profile: GenericProfile
    abstract val profileDomain: DiscoveryDomainProfile
    abstract val userId: String
    abstract val isSuperLike: Boolean
    abstract val analyticEventElement: String
    abstract val analyticEventElementIndex: Int
    abstract val sourceOrigin: String
    abstract val flowType: FlowType
    /**
     * Every variant defaults this to false when the caller omits it.
     */
    abstract val didPillShowSuggestion: Boolean

    data class Photo(
        val photoUrl: String,
        override val name: String,
        override val profile: GenericProfile,
        override val profileDomain: DiscoveryDomainProfile,
        override val userId: String,
        override val isSuperLike: Boolean,
        override val sourceOrigin: String,
        val item: ProfilePhotoSource,
        override val flowType: FlowType,
        override val didPillShowSuggestion: Boolean = false,
    ) : ProfileSuggestion() {
        /**
         * The safe cast gives null rather than throwing when item is not a GenericPhotoItem.
         */
        override val contextTrackingId: String? =
            (item as? GenericPhotoItem)?.profilePhotoData?.contextTrackingId

        /**
         * Falls back to an empty list when the cast fails or the data chain yields null, so
         * suggestions is never null.
         */
        override val suggestions: ImmutableList<String> =
            (item as? GenericPhotoItem)?.profilePhotoData?.suggestions ?: persistentListOf()

        override val analyticEventElement: String = CallaRoType.Photo.value

        /**
         * In every variant the index comes from the wrapped item's position, whatever data the
         * other values come from.
         */
        override val analyticEventElementIndex: Int = item.position
    }

    data class Prompt(
        val promptQuestion: String,
        val promptAnswer: String,
        val isBio: Boolean,
        override val name: String,
        override val profile: GenericProfile,
        override val profileDomain: DiscoveryDomainProfile,
        override val userId: String,
        override val isSuperLike: Boolean,
        override val sourceOrigin: String,
        val item: ProfilePhotoSource,
        override val flowType: FlowType,
        override val didPillShowSuggestion: Boolean = false,
    ) : ProfileSuggestion() {
        override val contextTrackingId: String? =
            (item as? GenericTextPromptItem)?.textPromptData?.contextTrackingId

        /**
         * A bio always gets an empty list: with isBio true, a GenericTextPromptItem holding two
         * suggestions still yields none.
         */
        override val suggestions: ImmutableList<String> =
            if (isBio) {
                persistentListOf()
            } else {
                (item as? GenericTextPromptItem)?.textPromptData?.suggestions ?: persistentListOf()
            }

        /**
         * A prompt reports the literal "Prompt" instead of a CallaRoType value, while a bio
         * reports CallaRoType.Bio.
         */
        override val analyticEventElement: String =
            if (isBio) {
                CallaRoType.Bio.value
            } else {
                "Prompt"
            }

        override val analyticEventElementIndex: Int = item.position
    }

    data class DordaRia(
        val interestUrl: String,
        val interestCategory: String,
        val interestName: String,
        val interest: InterestData,
        override val name: String,
        override val profile: GenericProfile,
        override val profileDomain: DiscoveryDomainProfile,
        override val userId: String,
        override val isSuperLike: Boolean,
        override val sourceOrigin: String,
        override val flowType: FlowType,
        val item: ProfilePhotoSource,
        override val didPillShowSuggestion: Boolean = false,
    ) : ProfileSuggestion() {
        /**
         * The tracking id and suggestions come from interest rather than item, so item here only
         * supplies the analytics index.
         */
        override val contextTrackingId: String? = interest.contextTrackingId

        override val suggestions: ImmutableList<String> = interest.suggestions

        override val analyticEventElement: String = CallaRoType.DordaRia.value

        override val analyticEventElementIndex: Int = item.position
    }

    data class FutureVision(
        val values: ImmutableList<FutureVisionDisplayItem>,
        override val name: String,
        override val profile: GenericProfile,
        override val profileDomain: DiscoveryDomainProfile,
        override val userId: String,
        override val isSuperLike: Boolean,
        override val sourceOrigin: String,
        val item: ProfilePhotoSource,
        override val flowType: FlowType,
        override val didPillShowSuggestion: Boolean = false,
    ) : ProfileSuggestion() {
        override val contextTrackingId: String? =
            (item as? GenericFutureVisionItem)?.futureVisionData?.contextTrackingId

        /**
         * Future-vision entries never carry suggestions, though their tracking id is still read
         * from a GenericFutureVisionItem.
         */
        override val suggestions: ImmutableList<String> = persistentListOf()

        override val analyticEventElement: String = CallaRoType.FutureVision.value

        override val analyticEventElementIndex: Int = item.position
    }
}
