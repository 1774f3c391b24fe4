/*
 * Enables submit exactly when the state holds a selected gender, the same test
 * SaveToRemotePredicate applies.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.reactivex.functions.Function

internal object SubmitEnabledMapper : Function<RoadblockSearchGenderState, Boolean> {

    override fun apply(state: RoadblockSearchGenderState) = state.selectedSearchGender != null
}
