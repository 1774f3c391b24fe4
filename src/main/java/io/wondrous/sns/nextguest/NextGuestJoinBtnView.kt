/*
 * Shows the viewer's Next Guest join control and switches its labels, icon flags and visibility to
 * match the current join state. setJoinState remembers the previous state so that the "joined
 * queue" toast appears once, on entering the queue. Callers change the label text separately with
 * setQueueCount or showJoinMeLabel and report join failures with showJoinError.
 */
package io.wondrous.sns.nextguest

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meetme.util.android.ToastUtils
import com.meetme.util.android.Views
import com.meetme.util.android.bindViewGroupId

import io.wondrous.sns.data.exception.nextdate.NextDateJoinQueueLimitException
import io.wondrous.sns.util.extensions.formatOrdinal
import io.wondrous.sns.util.extensions.inflate

import kotlin.jvm.JvmOverloads

import com.aa.swipe.R

class NextGuestJoinBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val canJoinLabel by bindViewGroupId<TextView>(R.id.sns_next_guest_viewer_join_label)
    private val firstInLineStatusTextView by bindViewGroupId<TextView>(R.id.sns_next_guest_first_in_line_status)
    private val positionInQueue by bindViewGroupId<TextView>(R.id.sns_next_guest_viewer_position_in_queue)

    private val joinIcon by bindViewGroupId<View>(R.id.sns_next_guest_viewer_join_btn_icon)

    /**
     * Starts as Gone, so the first InQueue state passed in always triggers the join toast.
     */
    private var lastState: NextGuestJoinState = NextGuestJoinState.Gone

    init {
        // Inflates the layout into this view; the bound child views are looked up in it.
        inflate(R.layout.sns_next_guest_join_btn_view)
    }

    fun showJoinMeLabel() {
        canJoinLabel.setText(R.string.sns_next_guest_viewer_join_me_label)
    }

    /**
     * A full-queue error gets its own message; every other throwable shows the general error
     * toast.
     */
    fun showJoinError(error: Throwable) {
        val message = when (error) {
            is NextDateJoinQueueLimitException -> R.string.sns_next_date_join_line_is_full_error
            else -> R.string.sns_next_guest_general_error
        }
        ToastUtils.showToast(context, message)
    }

    /**
     * Any count above zero shows the "be next" label; zero or a negative count falls back to the
     * "join me" label.
     */
    fun setQueueCount(queueCount: Int) {
        if (queueCount > 0) canJoinLabel.setText(R.string.sns_next_guest_viewer_be_next_label)
        else canJoinLabel.setText(R.string.sns_next_guest_viewer_join_me_label)
    }

    /**
     * The icon is disabled only for WasParticipant and activated only for InQueue, so CanJoin,
     * StreamingNow and Gone leave it enabled and not activated.
     */
    fun setJoinState(state: NextGuestJoinState) {
        val participant = state is NextGuestJoinState.WasParticipant
        joinIcon.isEnabled = !participant
        val inQueue = state is NextGuestJoinState.InQueue
        joinIcon.isActivated = inQueue
        val canJoin = state is NextGuestJoinState.CanJoin

        when {
            canJoin -> {
                // Makes the whole control visible along with the join label, since an earlier Gone
                // or StreamingNow state may have hidden it.
                Views.setVisibilityFromBoolean(true, this, canJoinLabel)
                Views.setVisibilityFromBoolean(false, positionInQueue, firstInLineStatusTextView)
            }
            inQueue -> {
                state as NextGuestJoinState.InQueue
                canJoinLabel.visibility = GONE
                Views.setVisibilityFromBoolean(true, this, positionInQueue, firstInLineStatusTextView)
                // The first-in-line text was just made visible with the others and is hidden again
                // unless position is 1; for example, InQueue(1) shows it and InQueue(2) does not.
                firstInLineStatusTextView.visibility = if (state.position == 1) VISIBLE else GONE
                positionInQueue.text = state.position.formatOrdinal()
                // The toast fires only when the previous state was not InQueue, so moving from
                // InQueue(3) to InQueue(2) updates the position text silently.
                if (lastState !is NextGuestJoinState.InQueue) {
                    ToastUtils.showToast(context, R.string.sns_next_date_viewer_join_queue_toast)
                }
            }
            participant -> {
                visibility = VISIBLE
                Views.setVisibilityFromBoolean(false, positionInQueue, firstInLineStatusTextView, canJoinLabel)
            }
            // Hides the entire control; child visibilities are left as they were and depend on the
            // next visible state to reset them.
            state is NextGuestJoinState.StreamingNow || state is NextGuestJoinState.Gone ->
                this.visibility = GONE
        }
        // Recorded after the when block so the next call compares against this state.
        lastState = state
    }
}
