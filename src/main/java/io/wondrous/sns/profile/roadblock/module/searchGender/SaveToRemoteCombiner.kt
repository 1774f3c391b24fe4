/*
 * Turns a submit signal and the current state into the gender to save.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.SearchGender

internal object SaveToRemoteCombiner : BiFunction<Unit, RoadblockSearchGenderState, SearchGender> {

    /**
     * The !! relies on SaveToRemotePredicate having filtered out null selections upstream.
     */
    override fun apply(unit: Unit, state: RoadblockSearchGenderState) = state.selectedSearchGender!!

}
