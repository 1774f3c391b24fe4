/*
 * Connects a hosting activity's NextDate game to a NextDateViewModel and a NextDateListener. The
 * init block observes the view model's LiveData, with the activity as lifecycle owner. It copies
 * config, blind-date and date-night flags into the shared features object and forwards mode
 * changes, queue counts, report toasts and accepted-date dialogs to the user or listener. Callers
 * forward contestant, queue, broadcast-id and activity-result events to the view model, and the
 * features flags pick the broadcaster info drawables and spacing. activate and release toggle the
 * active flag through setActivated, and release also resets the view model and removes the report
 * and leave-confirmation dialogs.
 */
package io.wondrous.sns.nextdate

import android.app.Activity
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.aa.swipe.R
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.fragment.modalDialog

abstract class BaseNextDateHelper(
    val activity: AppCompatActivity,
    val nextDateListener: NextDateListener,
    private val viewModel: NextDateViewModel
) {

    /**
     * Changed only through setActivated; it gates isContestant and the date-night observer.
     */
    var active: Boolean = false
        private set

    var queueCount: Int = 0

    abstract fun onSetup()

    @CallSuper
    open fun release() {
        setActivated(false)
        viewModel.reset()
        FragmentUtils.removeByTag(activity.supportFragmentManager, "next_date_report")
        FragmentUtils.removeByTag(activity.supportFragmentManager, "leave_stream_confirmation")
    }

    open fun isNextDateEnabled(): Boolean = false

    /**
     * The init observers write these flags and the drawable and dimension getters read them on
     * each call, so the visuals follow the latest emitted values.
     */
    var features = NextDateActiveGameFeatures()

    @DrawableRes
    fun getBroadcasterInfoBackground() = when {
        features.isDateNightActive -> R.drawable.sns_broadcaster_info_bg_date_night
        features.isBlindDateActive -> R.drawable.sns_broadcaster_info_bg_blind_date
        else -> R.drawable.sns_broadcaster_info_bg_next_date
    }

    @DrawableRes
    fun getBroadcasterInfoDecor() = when {
        features.isDateNightActive -> R.drawable.sns_date_night_broadcaster_info_decor
        features.isBlindDateActive -> R.drawable.sns_blind_date_broadcaster_info_decor
        else -> R.drawable.sns_next_date_broadcast_info_decor
    }

    @DimenRes
    fun getDecorationSpace() = when {
        // There is no blind-date spacing, so blind date falls through to the next-date value.
        features.isDateNightActive -> R.dimen.sns_date_night_broadcaster_decoration_space
        else -> R.dimen.sns_next_date_broadcaster_decoration_space
    }

    fun getCurrentContestantId(): Int {
        return viewModel.activeContestantStreamId
    }

    fun isCurrentUserContestant() = isContestant(getCurrentContestantId())

    /**
     * False whenever the game is inactive, even if the listener's user id matches the contestant
     * id.
     */
    fun isContestant(currentContestantId: Int) = active && nextDateListener.getUserId() == currentContestantId

    @CallSuper
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a confirmed report dialog sends the report, matched by the request code passed in
        // onReportContestantClick; cancelling does nothing.
        if (requestCode == R.id.sns_request_next_date_report_contestant_dialog && resultCode == Activity.RESULT_OK) {
            viewModel.reportContestant()
        }
    }

    open fun setBroadcastId(broadcastId: String) {
        viewModel.broadcastId = broadcastId
    }

    fun updateCurrentContestant() {
        viewModel.onContestantUpdated(isCurrentUserContestant())
    }

    fun onContestantStart(message: NextDateContestantStartMessage) {
        viewModel.onContestantStartMessage(message, isContestant(message.data.streamClientId))
    }

    fun onQueueCountChanged(queueCount: Int) {
        viewModel.onQueueCountChanged(queueCount)
    }

    fun onReportContestantClick(
        broadcastId: String,
        networkUserId: String,
        streamClientId: String
    ) {
        // Stored before the dialog opens so that reportContestant, triggered later from
        // onActivityResult, has the details; the lambda resolves chat participant ids through the
        // listener.
        viewModel.reportInfo = ReportInfo(broadcastId, networkUserId, streamClientId) {
            nextDateListener.getChatParticipantId(it)
        }
        // The "next_date_report" tag is the one release removes, so an open report dialog is
        // dismissed when the helper is released.
        activity.modalDialog {
            title = context.getString(R.string.sns_next_date_report_dialog_title)
            body = context.getString(R.string.sns_next_date_report_dialog_body)
            primaryButtonText = context.getString(R.string.sns_next_date_report_dialog_report_btn)
            footnote = context.getString(R.string.sns_cancel)
        }.showForResult(activity.supportFragmentManager, "next_date_report", R.id.sns_request_next_date_report_contestant_dialog)
    }

    @CallSuper
    open fun setActivated(isActivated: Boolean) {
        // The flag is set before the listener is notified, so a listener that calls isContestant
        // during the callback sees the new state.
        active = isActivated
        nextDateListener.onNextDateGameActivated(isActivated)
    }

    private fun showSuccessDialog(acceptedDate: SnsNextDateAcceptedDate) {
        SuccessDateDialog.show(activity.supportFragmentManager, acceptedDate.users.broadcasterPhoto, acceptedDate.users.participantPhoto,
            acceptedDate.isDateParticipant, acceptedDate.isDateNightUnlocked)
    }

    open fun activate() {
        setActivated(true)
    }

    /**
     * features is declared above this block, so it is initialized before these observers use it;
     * each observer stops when the activity's lifecycle ends.
     */
    init {
        viewModel.nextDateConfigLiveData.observe(activity, Observer<NextDateConfig> { nextDateConfig ->
            features.apply {
                isUnlimitedPlayEnabled = nextDateConfig.isUnlimitedPlayEnabled
                isUnlimitedPlayForNextedEnabled = nextDateConfig.isUnlimitedPlayForNextedEnabled
            }
        })

        viewModel.blindDateActive.observe(activity, Observer { isBlindDate ->
            features.isBlindDateActive = isBlindDate
            // The listener is notified on every emission, even when the value has not changed.
            nextDateListener.onNextDateGameModeChanged()
        })

        viewModel.queueCountLiveData.observe(activity, Observer { queueCount ->
            nextDateListener.onQueueUpdated(queueCount)
        })

        viewModel.reportSuccessLiveData.observe(activity, Observer<Void> {
            ToastUtils.show(activity, R.string.report_thanks)
        })

        viewModel.dateNightEnabledState.observe(activity, Observer { isDateNight ->
            if (active) {
                features.isDateNightActive = isDateNight
                nextDateListener.onDateNightStateChanged(isDateNight)
            }
        })

        // The event hands out its content only once
        viewModel.acceptDateSuccess.observe(activity, Observer<LiveDataEvent<SnsNextDateAcceptedDate>> { event ->
            event.getContentIfNotHandled()?.let { showSuccessDialog(it) }
        })
    }

    companion object
}
