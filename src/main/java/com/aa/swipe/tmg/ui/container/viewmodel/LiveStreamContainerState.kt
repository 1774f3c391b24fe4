/*
 * Screen states held in LiveData, starting at Loading.
 */
package com.aa.swipe.tmg.ui.container.viewmodel

sealed class LiveStreamContainerState {
    object Loading : LiveStreamContainerState()
    object ShowLiveStream : LiveStreamContainerState()
    /**
     * Set when SNS Live is still unavailable after an initialization update.
     */
    object ShowError : LiveStreamContainerState()
}
