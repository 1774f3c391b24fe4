/*
 * Host contract for the roadblock flow: a confirm stream, the nav view, loading and close toggles,
 * and cancel or continue; Provider hands it out.
 */
package io.wondrous.sns.profile.roadblock

import io.wondrous.sns.profile.roadblock.view.RoadblockNavView

import io.reactivex.Observable

interface ProfileRoadblockCallback {
    val confirm: Observable<Unit>
    val navView: RoadblockNavView
    fun showLoading(show: Boolean)
    fun showCloseButton(show: Boolean)
    fun flowCancel()
    fun flowContinue()

    interface Provider {
        fun provideRoadblockControlsCallback(): ProfileRoadblockCallback
    }
}
