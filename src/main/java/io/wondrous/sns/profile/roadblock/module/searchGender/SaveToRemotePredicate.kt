/*
 * Lets through only states that have a selected gender, so a submit can save a value.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.reactivex.functions.Predicate

internal object SaveToRemotePredicate : Predicate<RoadblockSearchGenderState> {

    override fun test(state: RoadblockSearchGenderState) = state.selectedSearchGender != null
}
