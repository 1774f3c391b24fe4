/*
 * A vertical panel asking whether to rematch, with accept and reject buttons. Button clicks go to
 * the optional listener, and showStatus drives the message, button state and visibility as the
 * rematch moves through its states. sentRequest records that the local user pressed accept, until
 * a RESET status clears it.
 */
package io.wondrous.sns.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.util.extensions.inflate
import java.util.concurrent.TimeUnit
import app.ui.res.ViewUtils

class SnsBattlesRematchView : LinearLayout {

    /**
     * Nullable, so clicks still update local state but notify no one while it is unset.
     */
    var listener: RematchListener? = null

    private val messageView: TextView
    private val acceptButton: ImageButton
    private val rejectButton: ImageButton
    /**
     * Read by callers; set by an accept click and cleared only by RESET.
     */
    var sentRequest: Boolean = false
        private set

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Adjust container
        inflate(com.aa.swipe.R.layout.sns_battles_rematch, attachToRoot = true)
        setBackgroundResource(com.aa.swipe.R.drawable.sns_battles_rematch_bg)
        orientation = VERTICAL
        val padding = (resources.getDimensionPixelSize(com.aa.swipe.R.dimen.sns_half_grid_padding))
        // Bottom padding is zero, while the other three sides get half the grid padding.
        setPadding(padding, padding, padding, 0)

        // Find views and wire click handlers
        messageView = findViewById(com.aa.swipe.R.id.sns_rematch_message)!!
        acceptButton = findViewById(com.aa.swipe.R.id.sns_rematch_accept)!!
        ViewUtils.setOnClickListener(acceptButton, View.OnClickListener {
            // Disabling accept stops a second request; only a RESET status enables it again.
            acceptButton.isEnabled = false
            sentRequest = true
            listener?.onAcceptRematchSelected()
        })
        rejectButton = findViewById(com.aa.swipe.R.id.sns_rematch_reject)!!
        ViewUtils.setOnClickListener(rejectButton, View.OnClickListener {
            // The reject button is not disabled here; the view is hidden only when a DECLINED
            // status arrives.
            listener?.onDeclineRematchSelected()
        })
    }

    fun showStatus(status: BattleRematchStatus) {
        when (status) {
            BattleRematchStatus.RESET -> {
                acceptButton.isEnabled = true
                rejectButton.isEnabled = true
                messageView.setText(com.aa.swipe.R.string.sns_battles_rematch)
                sentRequest = false
            }
            BattleRematchStatus.REQUESTED -> {
                messageView.setText(com.aa.swipe.R.string.sns_battles_rematch_waiting)
                // Pulses the accept button to 1.5 times its size and back on both axes over 510
                // ms.
                AnimatorSet().also { set ->
                    val scaleY = ObjectAnimator.ofFloat(acceptButton, "scaleY", 1f, 1.5f, 1f).setDuration(510)
                    val scaleX = ObjectAnimator.ofFloat(acceptButton, "scaleX", 1f, 1.5f, 1f).setDuration(510)
                    set.playTogether(scaleX, scaleY)
                    set.start()
                }
            }
            BattleRematchStatus.ACCEPTED -> {
                messageView.setText(com.aa.swipe.R.string.sns_battles_rematch_accepted)
                // The view hides two seconds (2000 ms) after acceptance, so the accepted message
                // stays readable for that time.
                postDelayed({
                    visibility = View.GONE
                }, TimeUnit.SECONDS.toMillis(2))
            }
            // Declining hides the view at once and shows a toast.
            BattleRematchStatus.DECLINED -> {
                visibility = View.GONE
                ToastUtils.show(context, com.aa.swipe.R.string.sns_battles_rematch_rejected)
            }
            else -> {
            }
        }
    }

    interface RematchListener {
        fun onAcceptRematchSelected()
        fun onDeclineRematchSelected()
    }
}
