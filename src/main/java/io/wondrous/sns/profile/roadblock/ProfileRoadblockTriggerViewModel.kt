/*
 * Reports whether a roadblock should show for a trigger type, passing the request straight to the
 * use case and returning its Observable unchanged.
 */
package io.wondrous.sns.profile.roadblock

import androidx.lifecycle.ViewModel

import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase

import javax.inject.Inject

import io.reactivex.Observable

class ProfileRoadblockTriggerViewModel @Inject constructor(
    private val useCase: ProfileRoadblockTriggerUseCase
) : ViewModel() {

    fun observeTrigger(triggerType: String): Observable<Boolean> = useCase.shouldShowRoadblock(triggerType)
}
