package io.wondrous.sns.nextguest.navigation

import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.nextguest.NextGuestJoinState
import io.reactivex.Observable

/**
 * Outputs that requires view interactions
 */
interface NextGuestNavigationViewModel {
    /**
     * Unit streams carry no data; only the emission matters.
     */
    val showEndGameDialog: Observable<Unit>
    val showNextGuestSettingsDialog: Observable<NextGuestHostSettings>
    val showBroadcasterNueDialog: Observable<Unit>
    /**
     * Emits the viewer's join state so the view can pick permissions or a dialog.
     */
    val onHandleViewerJoinClick: Observable<NextGuestJoinState>
    /**
     * Emits the contestant's state so the view can pick the leave line or leave game confirmation.
     */
    val onHandleContestantExitClick: Observable<NextGuestJoinState>
    val hideLeaveGameDialogs: Observable<Unit>
    val hideAllDialogs: Observable<Unit>

    /**
     * Triggers an action to show the NUE dialog for a broadcaster.
     */
    fun onBroadcasterShowNueDialog()

    /**
     * Triggers an action to show the Settings dialog for a broadcaster
     */
    fun onBroadcasterSettingsBtnClicked()

    /**
     * Triggers an action to show the End Game Dialog for a broadcaster
     */
    fun onBroadcasterEndGameBtnClicked()

    /**
     * If a viewer is able to join, a request for permissions needs to occur.
     * Otherwise Navigator will show some error or confirmation dialogs
     */
    fun onViewerJoinClicked(joinState: NextGuestJoinState)

    /**
     * This handler guards against contestants being able to back-press
     * out of the queue
     */
    fun onContestantBackPressedClicked(joinState: NextGuestJoinState)

    fun hideLeaveGameDialogs()

    fun hideAllDialogs()
}
