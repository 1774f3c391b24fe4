/*
 * Builds the fallback set of swiper card layouts. Each CallaRo pairs a layout number with the
 * ordered items that make up a profile card, and it can also be read from serialized config data.
 * defaultConfigs assembles six such layouts from hard-coded CallaRoItem entries. Layout 4 also
 * carries its own sectioned bio, built from CallaRoSectionDto and CallaRoSectionItemDto. Layouts
 * 1, 3 and 5 get their first Bio entry from createBioItem. That function reads the feature flags
 * on the shared ConfigurationHolder instance when it is called, so the returned defaults depend on
 * the flags set at the moment defaultConfigs runs.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.network.domains.config.dto.CallaRoSectionDto
import com.aa.swipe.network.domains.config.dto.CallaRoSectionItemDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A serializable model of one layout. configItems is written and read under the key "config", so
 * serialized data must use that key for the item list. Every entry built in defaultConfigs repeats
 * its parent's layoutId inside each item, so a changed layout number must be updated in both
 * places to stay consistent.
 */
@Serializable
data class CallaRo(
    val layoutId: Int,
    @SerialName("config")
    val configItems: List<CallaRoItem>,
) {
    /**
     * Factory helpers for the built-in layouts. Nothing here is cached. Each call constructs new
     * CallaRo and CallaRoItem objects, and the flag-dependent bio item is rebuilt from whatever
     * flag values are current at that call.
     */
    companion object {
        /**
         * Creates the Bio item with id 2 for the given order and layoutId, choosing its display
         * field list from two feature flags. The condition is true if either isPremium or
         * isTrialActive is set; because || short-circuits, isTrialActive is read only when
         * isPremium is false. For example, isPremium false and isTrialActive true gives the
         * six-field list that includes Distance, while both false gives the five-field list. In
         * both branches the argument after type is passed positionally as null, so it must stay in
         * that parameter slot of the CallaRoItem constructor.
         */
        fun createBioItem(
            order: Int,
            layoutId: Int,
        ) = if (ConfigurationHolder.getInstance().config.featureFlags.isPremium || ConfigurationHolder.getInstance().config.featureFlags.isTrialActive) {
            // Premium or trial branch: Distance is placed second, between Denomination and
            // Occupation, giving six fields in this order.
            CallaRoItem(
                order = order,
                layoutId = layoutId,
                id = 2,
                type = CallaRoType.Bio,
                null,
                fields =
                    listOf(
                        SwiperFieldType.Denomination,
                        SwiperFieldType.Distance,
                        SwiperFieldType.Occupation,
                        SwiperFieldType.Education,
                        SwiperFieldType.Essay,
                        SwiperFieldType.Gender,
                    ),
            )
        } else {
            // Neither flag is set: this builds the same item as the other branch except that
            // Distance is left out, so the list holds five fields and Occupation follows
            // Denomination directly.
            CallaRoItem(
                order = order,
                layoutId = layoutId,
                id = 2,
                type = CallaRoType.Bio,
                null,
                fields =
                    listOf(
                        SwiperFieldType.Denomination,
                        SwiperFieldType.Occupation,
                        SwiperFieldType.Education,
                        SwiperFieldType.Essay,
                        SwiperFieldType.Gender,
                    ),
            )
        }

        /**
         * Returns six layouts, layoutId 1 to 6, each listing its items with an explicit order
         * value. Order values are not always contiguous: layouts 1 and 3 run 0 to 10, then 12 and
         * 13, and layouts 5 and 6 run 0 to 11, then 13 and 14. The id is reused across entries;
         * for example, every Photo has 1, every TextPrompt has 4, and PhotoCarousel also uses 1.
         * Layout 3 repeats layout 1 item for item. Layout 4 alone carries sections, holding two
         * lists of nine and ten items. Layout 6 never calls createBioItem, so the flags do not
         * affect it.
         */
        fun defaultConfigs(): List<CallaRo> =
            mutableListOf(
                CallaRo(
                    layoutId = 1,
                    listOf(
                        CallaRoItem(
                            order = 0,
                            layoutId = 1,
                            id = 0,
                            type = CallaRoType.FullScreenPhoto,
                        ),
                        createBioItem(
                            order = 1,
                            layoutId = 1,
                        ),
                        CallaRoItem(
                            order = 2,
                            layoutId = 1,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 3,
                            layoutId = 1,
                            id = 3,
                            type = CallaRoType.VoicePrompt,
                        ),
                        CallaRoItem(
                            order = 4,
                            layoutId = 1,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 5,
                            layoutId = 1,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 6,
                            layoutId = 1,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 7,
                            layoutId = 1,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 8,
                            layoutId = 1,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 9,
                            layoutId = 1,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 10,
                            layoutId = 1,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 12,
                            layoutId = 1,
                            id = 5,
                            type = CallaRoType.UserProfileAttributes,
                        ),
                        CallaRoItem(
                            order = 13,
                            layoutId = 1,
                            id = 2,
                            type = CallaRoType.Bio,
                            null,
                            fields = listOf(SwiperFieldType.FaithStatement),
                        ),
                    ),
                ),
                CallaRo(
                    layoutId = 2,
                    listOf(
                        CallaRoItem(
                            order = 0,
                            layoutId = 2,
                            id = 0,
                            type = CallaRoType.ProfileHeader,
                        ),
                        CallaRoItem(
                            order = 1,
                            layoutId = 2,
                            id = 1,
                            type = CallaRoType.PhotoCarousel,
                        ),
                        CallaRoItem(
                            order = 2,
                            layoutId = 2,
                            id = 10,
                            type = CallaRoType.DordaRia,
                        ),
                        // Prompt one and two
                        CallaRoItem(
                            order = 3,
                            layoutId = 2,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 4,
                            layoutId = 2,
                            id = 9,
                            type = CallaRoType.Essay,
                        ),
                        CallaRoItem(
                            order = 5,
                            layoutId = 2,
                            id = 5,
                            type = CallaRoType.UserProfileAttributes,
                        ),
                        // Prompt three and four
                        CallaRoItem(
                            order = 6,
                            layoutId = 2,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 7,
                            layoutId = 2,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                    ),
                ),
                CallaRo(
                    layoutId = 3,
                    listOf(
                        CallaRoItem(
                            order = 0,
                            layoutId = 3,
                            id = 0,
                            type = CallaRoType.FullScreenPhoto,
                        ),
                        createBioItem(
                            order = 1,
                            layoutId = 3,
                        ),
                        CallaRoItem(
                            order = 2,
                            layoutId = 3,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 3,
                            layoutId = 3,
                            id = 3,
                            type = CallaRoType.VoicePrompt,
                        ),
                        CallaRoItem(
                            order = 4,
                            layoutId = 3,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 5,
                            layoutId = 3,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 6,
                            layoutId = 3,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 7,
                            layoutId = 3,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 8,
                            layoutId = 3,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 9,
                            layoutId = 3,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 10,
                            layoutId = 3,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 12,
                            layoutId = 3,
                            id = 5,
                            type = CallaRoType.UserProfileAttributes,
                        ),
                        CallaRoItem(
                            order = 13,
                            layoutId = 3,
                            id = 2,
                            type = CallaRoType.Bio,
                            null,
                            fields = listOf(SwiperFieldType.FaithStatement),
                        ),
                    ),
                ),
                CallaRo(
                    layoutId = 4,
                    listOf(
                        CallaRoItem(
                            order = 0,
                            layoutId = 4,
                            id = 7,
                            type = CallaRoType.ProfileHeader,
                        ),
                        CallaRoItem(
                            order = 1,
                            layoutId = 4,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 2,
                            layoutId = 4,
                            id = 10,
                            type = CallaRoType.DordaRia,
                        ),
                        CallaRoItem(
                            order = 3,
                            layoutId = 4,
                            id = 12,
                            type = CallaRoType.BioWithSections,
                            sections =
                                listOf(
                                    CallaRoSectionDto(
                                        items =
                                            listOf(
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Field,
                                                    value = 2,
                                                    icon = CallaRoSectionItemIcon.Occupation,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Field,
                                                    value = 3,
                                                    icon = CallaRoSectionItemIcon.Education,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Field,
                                                    value = 1, // Distance
                                                    icon = CallaRoSectionItemIcon.Distance,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 825,
                                                    icon = CallaRoSectionItemIcon.Religion,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 30,
                                                    icon = CallaRoSectionItemIcon.Religion,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 29,
                                                    icon = CallaRoSectionItemIcon.Politics,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 412,
                                                    icon = CallaRoSectionItemIcon.Roots,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 20,
                                                    icon = CallaRoSectionItemIcon.Languages,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 156,
                                                    icon = CallaRoSectionItemIcon.Intent,
                                                    false,
                                                ),
                                            ),
                                    ),
                                    CallaRoSectionDto(
                                        items =
                                            listOf(
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = -1001,
                                                    icon = CallaRoSectionItemIcon.Age,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = -1000,
                                                    icon = CallaRoSectionItemIcon.Height,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Field,
                                                    value = 5,
                                                    icon = CallaRoSectionItemIcon.Gender,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 11,
                                                    icon = CallaRoSectionItemIcon.Exercise,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 28,
                                                    icon = CallaRoSectionItemIcon.Children,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 67,
                                                    icon = CallaRoSectionItemIcon.Children,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 1,
                                                    icon = CallaRoSectionItemIcon.AstrologicalSign,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 8,
                                                    icon = CallaRoSectionItemIcon.Drink,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 31,
                                                    icon = CallaRoSectionItemIcon.Smoke,
                                                    false,
                                                ),
                                                CallaRoSectionItemDto(
                                                    type = CallaRoSectionItemType.Attribute,
                                                    value = 230,
                                                    icon = CallaRoSectionItemIcon.Marijuana,
                                                    false,
                                                ),
                                            ),
                                    ),
                                ),
                        ),

                        CallaRoItem(
                            order = 4,
                            layoutId = 4,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 5,
                            layoutId = 4,
                            id = 14,
                            type = CallaRoType.BioOrTextPrompt,
                        ),
                        CallaRoItem(
                            order = 6,
                            layoutId = 4,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 7,
                            layoutId = 4,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 8,
                            layoutId = 4,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 9,
                            layoutId = 4,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 10,
                            layoutId = 4,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 11,
                            layoutId = 4,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 12,
                            layoutId = 4,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                    ),
                ),
                // layout id = 5 is a variant of layout 1 with a "core values" section
                CallaRo(
                    layoutId = 5,
                    listOf(
                        CallaRoItem(
                            order = 0,
                            layoutId = 5,
                            id = 0,
                            type = CallaRoType.FullScreenPhoto,
                        ),

                        CallaRoItem(
                            order = 1,
                            layoutId = 5,
                            id = 15,
                            type = CallaRoType.CoreValues,
                        ),
                        createBioItem(
                            order = 2,
                            layoutId = 5,
                        ),
                        CallaRoItem(
                            order = 3,
                            layoutId = 5,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 4,
                            layoutId = 5,
                            id = 3,
                            type = CallaRoType.VoicePrompt,
                        ),
                        CallaRoItem(
                            order = 5,
                            layoutId = 5,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 6,
                            layoutId = 5,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 7,
                            layoutId = 5,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 8,
                            layoutId = 5,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 9,
                            layoutId = 5,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 10,
                            layoutId = 5,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 11,
                            layoutId = 5,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 13,
                            layoutId = 5,
                            id = 5,
                            type = CallaRoType.UserProfileAttributes,
                        ),
                        CallaRoItem(
                            order = 14,
                            layoutId = 5,
                            id = 2,
                            type = CallaRoType.Bio,
                            null,
                            fields = listOf(SwiperFieldType.FaithStatement),
                        ),
                    ),
                ),
                // layout id = 6 is like layout 5 with bio items that set no display fields
                CallaRo(
                    layoutId = 6,
                    listOf(
                        CallaRoItem(
                            order = 0,
                            layoutId = 6,
                            id = 0,
                            type = CallaRoType.FullScreenPhoto,
                        ),
                        CallaRoItem(
                            order = 1,
                            layoutId = 6,
                            id = 15,
                            type = CallaRoType.CoreValues,
                        ),
                        CallaRoItem(
                            order = 2,
                            layoutId = 6,
                            id = 2,
                            type = CallaRoType.Bio,
                        ),
                        CallaRoItem(
                            order = 3,
                            layoutId = 6,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 4,
                            layoutId = 6,
                            id = 3,
                            type = CallaRoType.VoicePrompt,
                        ),
                        CallaRoItem(
                            order = 5,
                            layoutId = 6,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 6,
                            layoutId = 6,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 7,
                            layoutId = 6,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 8,
                            layoutId = 6,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 9,
                            layoutId = 6,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),
                        CallaRoItem(
                            order = 10,
                            layoutId = 6,
                            id = 4,
                            type = CallaRoType.TextPrompt,
                        ),
                        CallaRoItem(
                            order = 11,
                            layoutId = 6,
                            id = 1,
                            type = CallaRoType.Photo,
                        ),

                        CallaRoItem(
                            order = 13,
                            layoutId = 6,
                            id = 5,
                            type = CallaRoType.UserProfileAttributes,
                        ),
                        CallaRoItem(
                            order = 14,
                            layoutId = 6,
                            id = 2,
                            type = CallaRoType.Bio,
                        ),
                    ),
                ),
            )
    }
}
