/*
 * Turns the next-guest screen's button clicks and dialog requests into Rx event streams that a
 * view observes to drive navigation. Each public method pushes one value into its own
 * PublishSubject, and the matching observable property relays it. Because PublishSubject keeps no
 * history, a view only receives events fired after it has subscribed. The settings stream also
 * calls the settings use case and emits the host settings it returns.
 */
package io.wondrous.sns.nextguest.navigation

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.emit
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.nextguest.NextGuestJoinState
import io.wondrous.sns.nextguest.usecase.NextGuestSettingsUseCase
import javax.inject.Inject

class LiveNextGuestNavigationViewModel @Inject constructor(
    nextGuestSettingsUseCase: NextGuestSettingsUseCase,
    ) : ViewModel(), NextGuestNavigationViewModel {

    /**
     * This stream carries no payload. It reports only that the broadcaster pressed end game, and
     * it is exposed as the subject itself rather than through hide().
     */
    private val broadcasterEndGameSubject: PublishSubject<Unit> = PublishSubject.create()
    override val showEndGameDialog: Observable<Unit> = broadcasterEndGameSubject

    private val showNueDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    override val showBroadcasterNueDialog: Observable<Unit> = showNueDialogSubject.hide()

    private val hideAllDialogsSubject: PublishSubject<Unit> = PublishSubject.create()
    override val hideAllDialogs: Observable<Unit> = hideAllDialogsSubject.hide()

    private val hideLeaveGameDialogsSubject: PublishSubject<Unit> = PublishSubject.create()
    override val hideLeaveGameDialogs: Observable<Unit> = hideLeaveGameDialogsSubject.hide()

    /**
     * Each settings click is flatMapped into a fresh call to nextGuestSettingsUseCase.execute().
     * Every subscriber builds its own chain, so two subscribers cause two use-case calls per
     * click.
     */
    private val broadcasterSettingsSubject = PublishSubject.create<Unit>()
    override val showNextGuestSettingsDialog: Observable<NextGuestHostSettings> = broadcasterSettingsSubject
        .flatMap { nextGuestSettingsUseCase.execute() }

    /**
     * The join state passed with each click goes to observers unchanged, so the view decides what
     * to do from that state.
     */
    private val viewerJoinClickSubject = PublishSubject.create<NextGuestJoinState>()
    override val onHandleViewerJoinClick = viewerJoinClickSubject.hide()

    private val contestantExitClickSubject = PublishSubject.create<NextGuestJoinState>()
    override val onHandleContestantExitClick = contestantExitClickSubject.hide()

    override fun hideAllDialogs() {
        hideAllDialogsSubject.emit()
    }

    override fun hideLeaveGameDialogs() {
        hideLeaveGameDialogsSubject.emit()
    }

    override fun onBroadcasterEndGameBtnClicked() {
        broadcasterEndGameSubject.emit()
    }

    override fun onBroadcasterSettingsBtnClicked() {
        broadcasterSettingsSubject.emit()
    }

    override fun onBroadcasterShowNueDialog() {
        showNueDialogSubject.emit()
    }

    /**
     * A contestant's back press is published on the exit-click stream, together with the current
     * join state.
     */
    override fun onContestantBackPressedClicked(joinState: NextGuestJoinState) {
        contestantExitClickSubject.onNext(joinState)
    }

    override fun onViewerJoinClicked(joinState: NextGuestJoinState) {
        viewerJoinClickSubject.onNext(joinState)
    }

}
