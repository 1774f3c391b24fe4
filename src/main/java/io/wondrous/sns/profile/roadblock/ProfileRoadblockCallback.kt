package io.wondrous.sns.profile.roadblock

import io.wondrous.sns.profile.roadblock.view.RoadblockNavView

import nj.f_2

interface ProfileRoadblockCallback {
    fun getConfirm(): f_2<Unit>
    fun getNavView(): RoadblockNavView
    fun showLoading(show: Boolean)
    fun showCloseButton(show: Boolean)
    fun flowCancel()
    fun flowContinue()

    /**
     * Lets a host supply the controls callback instead of implementing it directly.
     */
    interface Provider {
        fun provideRoadblockControlsCallback(): ProfileRoadblockCallback
    }
}
