/*
 * Turns a profile's layout configuration into the flat list of display items a profile screen
 * renders. mapProfileItems sorts the layout entries by their order and maps each entry to at most
 * one item built from the matching profile data. Entries with no data are dropped, and a
 * report-block item is appended last. A map created for each call keeps a 1-based counter for each
 * layout type, and nextIndex reads and advances it, so photos and prompts are used in sequence and
 * each item gets its position among items of its kind. One suggestion tracker is shared by the
 * photo and prompt branches in layout order, and feature flags and app preferences gate header
 * badges, planets, core-value expansion and dimensions.
 */
package com.aa.swipe.v3.common.profile.presentation.mapper

import app.discovery.sections.FutureVisionDisplayItem
import app.discovery.sections.GenericBioBasicsItem
import app.discovery.sections.GenericBioWithSectionsItem
import app.discovery.sections.GenericCoreValuesItem
import app.discovery.sections.GenericDimensionsItem
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericHeaderItem
import app.discovery.sections.GenericInterestsItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericReportBlockItem
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.ProfileUiModel
import app.dimension.tiles.DimensionTileModel
import com.app.swipe.main.AppPreferences
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.featureflags.FeatureFlags
import profile.format.LayoutType
import app.discovery.sections.ProfilePhotoSource

/**
 * Returns the current counter for the type and stores the next value, so the first call for a type
 * yields 1 and the next yields 2. It relies on getValue, which falls back to the map's withDefault
 * value for types never seen; plain get would return null there.
 */
private fun nextIndex(layoutType: LayoutType, map: MutableMap<LayoutType, Int>): Int =
    (map.getValue(layoutType)).also { map[layoutType] = it + 1 }

/**
 * Returns null for an empty list so the caller drops the entry; otherwise it wraps the tiles with
 * the dimensions preference value read at mapping time. The index is passed in, so the caller has
 * already used it up even when null comes back.
 */
fun ImmutableList<DimensionTileModel>.createDimensions(
    userId: String,
    appConfiguration: AppPreferences,
    elementTypeIndex: Int
): GenericDimensionsItem? {
    if(isEmpty()) {
        return null
    }
    return GenericDimensionsItem(
        userId,
        this,
        appConfiguration.dimensionsEnabled.value,
        elementTypeIndex
    )
}

fun ProfileUiModel.mapProfileItems(
    userId: String,
    appConfiguration: AppPreferences
): List<ProfilePhotoSource> {
    // Counters start at 1 for any type through withDefault, and the map lives only for this call,
    // so indices restart for each profile.
    val elementTypeIndexCount: MutableMap<LayoutType, Int> = mutableMapOf<LayoutType, Int>().withDefault { 1 }
    // One tracker serves every photo and prompt below, so its state carries across them in layout
    // order; reordering the layout changes which suggestion each one gets.
    val suggestionTracker = SuggestionTracker()
    // mapNotNull drops every layout entry whose branch yields null, so missing data simply removes
    // that slot.
    val items: MutableList<ProfilePhotoSource> = layoutConfig
        .sortedBy { it.order }
        .mapNotNull { layoutItem ->
            when (layoutItem.type) {
                LayoutType.FUTURE_VISION -> {
                    val hasPlanetsFeedback = FeatureFlags.SentenceBuilderEnabled.isEnabled()
                    futureVisionData?.let { futureData ->
                        // Values follow the order of their ids in the layout attributes; unknown ids go last.
                        val orderedValues: ImmutableList<FutureVisionDisplayItem> =
                            if (layoutItem.attributes.isNotEmpty()) {
                                // Maps each listed id to its position; for example, attributes 7
                                // and 3 give {7→0, 3→1}, and a repeated id keeps its last
                                // position.
                                val orderMap = layoutItem.attributes
                                    .withIndex()
                                    .associate { it.value.toInt() to it.index }
                                // sortedWith is stable, so values with ids 3, 5 and 7 come out as
                                // 7, 3, 5, and several unknown ids keep their original relative
                                // order.
                                futureData.values.sortedWith(compareBy { orderMap[it.id] ?: Int.MAX_VALUE }).toImmutableList()
                            } else {
                                futureData.values
                            }
                        // Planets need both at least one value and the flag; the counter advances
                        // only when futureVisionData is present.
                        val hasPlanets = orderedValues.isNotEmpty() && hasPlanetsFeedback
                        GenericFutureVisionItem(
                            userId = userId,
                            futureVisionData = futureData.copy(values = orderedValues),
                            hasPlanets = hasPlanets,
                            elementTypeIndex = nextIndex(layoutItem.type, elementTypeIndexCount)
                        )
                    }
                }

                LayoutType.PHOTO -> {
                    // Peeks at the counter without advancing it: a counter of 1 picks photos[0],
                    // and the counter advances only when a photo exists, so once photos run out
                    // every later PHOTO entry yields nothing.
                    val index = elementTypeIndexCount.getValue(layoutItem.type)
                    photos?.getOrNull(index - 1)?.let { photo ->
                        val rotatedPosition = suggestionTracker.nextSuggestion(photo.suggestions)
                        // Keeps at most one suggestion whatever the tracker returns; a null result
                        // leaves the list empty.
                        val updatedPhoto = photo.copy(suggestions = listOfNotNull(rotatedPosition).toImmutableList())
                        GenericPhotoItem(
                            userId = userId,
                            profilePhotoData = updatedPhoto,
                            elementTypeIndex = nextIndex(layoutItem.type, elementTypeIndexCount)
                        )
                    }
                }

                LayoutType.HEADER -> {
                    val isSuperLikeEnabled = appConfiguration.isLikesPlusEnabled.value
                    val hasSuperlikeExperiment = FeatureFlags.SearchLikesYouDiscoverV2.isEnabled()
                    // Premium means either likes-plus or tier three is on, and it gates only the
                    // super-liked-you flag.
                    val isPremium =
                        appConfiguration.isLikesPlusEnabled.value || appConfiguration.isTierThreeEnabled
                            .value
                    // This gates the header's willCauseMutual (this person liked the user), so the
                    // likes-you badge shows only for them and only when these flags are on.
                    val showMessageBadge =
                        isSuperLikeEnabled && hasSuperlikeExperiment && appConfiguration.isTierThreeEnabled.value
                    header?.let {
                        // Each badge is the incoming value masked by flags, so flags can only turn
                        // badges off. showLikesYouBadge reads the unmasked willCauseMutual, but
                        // showMessageBadge already includes isSuperLikeEnabled, so the result
                        // matches the masked value.
                        GenericHeaderItem(
                            userId = userId,
                            profileHeaderData = it.copy(
                                willCauseMutual = it.willCauseMutual && isSuperLikeEnabled,
                                showMessagedYouBadge = it.showMessagedYouBadge && isSuperLikeEnabled,
                                isSuperLikedYou = it.isSuperLikedYou && hasSuperlikeExperiment && isPremium,
                                showLikesYouBadge = it.willCauseMutual && showMessageBadge
                            ),
                            elementTypeIndex = nextIndex(layoutItem.type, elementTypeIndexCount)
                        )
                    }
                }

                LayoutType.BIO_OR_TEXT_PROMPT -> {
                    // aboutMe wins when present and is counted under BIO rather than this entry's
                    // type; the prompt fallback runs only when aboutMe is null.
                    aboutMe?.let {
                        GenericTextPromptItem(
                            userId = userId,
                            textPromptData = it,
                            isBio = true,
                            elementTypeIndex = nextIndex(LayoutType.BIO, elementTypeIndexCount)
                        )
                    } ?: run {
                        // Shares the TEXT_PROMPT counter with plain TEXT_PROMPT entries, so
                        // prompts are used in order across both kinds. For example, with no
                        // aboutMe, prompts a and b, and layout [BIO_OR_TEXT_PROMPT, TEXT_PROMPT],
                        // the first entry gets a and the second gets b.
                        val index = elementTypeIndexCount.getValue(LayoutType.TEXT_PROMPT)
                        prompts?.getOrNull(index - 1)?.let { textPrompt ->
                            val rotatedPosition = suggestionTracker.nextSuggestion(textPrompt.suggestions)
                            val updatedPrompt = textPrompt.copy(suggestions = listOfNotNull(rotatedPosition).toImmutableList())
                            GenericTextPromptItem(
                                userId = userId,
                                textPromptData = updatedPrompt,
                                elementTypeIndex = nextIndex(LayoutType.TEXT_PROMPT, elementTypeIndexCount)
                            )
                        }
                    }
                }

                LayoutType.TEXT_PROMPT -> {
                    val index = elementTypeIndexCount.getValue(layoutItem.type)
                    // Follows the same peek-then-advance pattern as photos: the counter moves only
                    // when a prompt exists at index - 1.
                    prompts?.getOrNull(index - 1)?.let { textPrompt ->
                        val rotatedPosition = suggestionTracker.nextSuggestion(textPrompt.suggestions)
                        val updatedPrompt = textPrompt.copy(suggestions = listOfNotNull(rotatedPosition).toImmutableList())
                        GenericTextPromptItem(
                            userId = userId,
                            textPromptData = updatedPrompt,
                            elementTypeIndex = nextIndex(layoutItem.type, elementTypeIndexCount)
                        )
                    }
                }

                LayoutType.BIO_WITH_SECTIONS -> {
                    val bioData = bioWithSectionsData
                    // Either attribute list being non-empty is enough, and a null list counts as
                    // empty.
                    val hasData = bioData?.horizontalAttributes?.isNotEmpty() == true ||
                        bioData?.verticalAttributes?.isNotEmpty() == true
                    if (bioData != null && hasData) {
                        GenericBioWithSectionsItem(
                            userId = userId,
                            bioWithSectionsData = bioData,
                            elementTypeIndex = nextIndex(LayoutType.BIO_WITH_SECTIONS, elementTypeIndexCount)
                        )
                    } else null
                }

                LayoutType.BIO_WITH_SECTIONS_BASIC -> {
                    bioBasicsData?.let { bioBasicsData ->
                        val hasAttributes = bioBasicsData.attributes?.isNotEmpty() == true
                        // Null or empty attributes drop the item without using an index.
                        if (hasAttributes) GenericBioBasicsItem(
                            userId = userId,
                            bioBasicsData = bioBasicsData,
                            elementTypeIndex = nextIndex(LayoutType.BIO_WITH_SECTIONS_BASIC, elementTypeIndexCount)
                        ) else null
                    }
                }

                LayoutType.CORE_VALUES -> {
                    coreValuesData?.let {
                        // Expansion needs the preference flag and at least one value; an empty
                        // values list still shows the item, unexpanded.
                        GenericCoreValuesItem(
                            userId = userId,
                            coreValuesData = it,
                            isExpandable = appConfiguration.coreValuesExpandableFlag().value
                                && it.values.isNotEmpty(),
                            elementTypeIndex = nextIndex(LayoutType.CORE_VALUES, elementTypeIndexCount)
                        )
                    }
                }

                LayoutType.CURRENTLY_INTO -> {
                    // Unlike the other branches, the counter advances before the null check, so a
                    // CURRENTLY_INTO entry with no interests still uses up an index.
                    val elementTypeIndex = nextIndex(LayoutType.CURRENTLY_INTO, elementTypeIndexCount)
                    // Every interest copy carries the container's index, so all of them share one
                    // position.
                    interests?.let { dordaRia ->
                        GenericInterestsItem(
                            userId = userId,
                            dordaRiaInterestData = dordaRia.map { it.copy(elementTypeIndex = elementTypeIndex) }.toImmutableList(),
                            elementTypeIndex = elementTypeIndex
                        )
                    }
                }

                LayoutType.DIMENSIONS -> dimensions?.let {
                    // The index argument is evaluated before createDimensions checks for
                    // emptiness, so an empty non-null list still advances the counter; a null list
                    // does not.
                    it.createDimensions(userId, appConfiguration, nextIndex(
                        LayoutType.DIMENSIONS, elementTypeIndexCount))
                }

                else -> null
            }
        }
        .toMutableList()

    // The report block is appended after all layout items regardless of layout order. No branch
    // above advances SHARE_REPORT_BLOCK, so its index is always 1.
    reportBlock?.let {
        items += GenericReportBlockItem(
            userId = userId,
            reportBlockData = it,
            elementTypeIndex = nextIndex(LayoutType.SHARE_REPORT_BLOCK, elementTypeIndexCount)
        )
    }
    return items
}
