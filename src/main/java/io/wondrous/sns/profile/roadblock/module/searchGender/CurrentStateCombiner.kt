/*
 * Combines the list of choices with the current selection into one screen state; an empty Option
 * becomes a null selection.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.SearchGender
import org.funktionale.option.Option

internal object CurrentStateCombiner : BiFunction<List<SearchGender>, Option<SearchGender>, RoadblockSearchGenderState> {

    override fun apply(items: List<SearchGender>, selectedSearchGender: Option<SearchGender>) =
        RoadblockSearchGenderState(items, selectedSearchGender.orNull())
}
