/*
 * Scrolls queued chat shoutouts from right to left through two line views stacked in a vertical
 * container. After setup, enqueue adds messages, and the first one into an empty queue starts a
 * 100 ms repeating timer. Each tick calls showNextMessage, which takes the head of the queue only
 * while a line is free. A line is busy from the moment it is made visible until its scroll ends,
 * and the timer stops once the queue drains.
 */
package io.wondrous.sns.chat.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.meetme.util.android.bindViewGroupId
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import java.util.LinkedList
import kotlin.jvm.JvmOverloads
import com.aa.swipe.R

class SnsChatShoutoutsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), View.OnClickListener {

    interface ShoutoutListener {

        fun onShoutoutClicked(chatItem: ParticipantChatMessage)
    }

    private val line1View by bindViewGroupId<SnsShoutoutLineView>(R.id.sns_chat_shoutout_line1)
    private val line2View by bindViewGroupId<SnsShoutoutLineView>(R.id.sns_chat_shoutout_line2)

    private var queueTimer: CountDownTimer? = null
    private val pendingMessages = LinkedList<ParticipantChatMessage>()
    /**
     * Wall-clock milliseconds of the latest scroll start, or 0 until one has started.
     */
    private var lastAnimationStart: Long = 0

    private var animationDuration: Long = 0
    private var animationDelay: Long = 0
    private var listener: ShoutoutListener? = null

    init {
        inflate(context, R.layout.sns_chat_shoutouts_container_include, this)
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Example: with a 1080 px container and a 600 px line, the line scrolls from translationX 1080
     * (just past the right edge) to -600 (fully off the left) over animationDuration, after the
     * given delay.
     */
    private fun animateLine(line: SnsShoutoutLineView, delay: Long) {
        line.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val height = line.measuredHeight
        val width = line.measuredWidth

        val layoutParams = LinearLayout.LayoutParams(width, height).apply {
            this.bottomMargin = (line.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        }
        line.layoutParams = layoutParams
        // The line is visible even before the start delay ends, so findAvailableLine already skips
        // a line that is waiting to scroll.
        line.visibility = View.VISIBLE
        line.translationX = measuredWidth.toFloat()
        line.animate()
            .setInterpolator(LinearInterpolator())
            .translationX(-line.measuredWidth.toFloat())
            .setStartDelay(delay)
            .setDuration(animationDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hideLine(line)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    lastAnimationStart = System.currentTimeMillis()
                }
            })
    }

    /**
     * Returns 0 before any scroll or once more than animationDelay ms have passed since the last
     * start; otherwise it returns the full animationDelay, not what is left of it. Example: with a
     * delay of 1000, 400 ms elapsed gives 1000, while 1200 ms elapsed gives 0.
     */
    private fun getRemainingDelay(): Long {
        if (lastAnimationStart == 0L) return 0
        val elapsedTime = System.currentTimeMillis() - lastAnimationStart
        return if (elapsedTime > animationDelay) {
            0
        } else {
            animationDelay
        }
    }

    fun reset() {
        stopTimer()
        pendingMessages.clear()
        hideLine(line1View)
        hideLine(line2View)
    }

    private fun showNextMessage() {
        if (canShowNext()) {
            // The head is removed even if it is then skipped: a message with null or empty text is
            // dropped without using a line.
            val nextMessage = pendingMessages.removeAt(0)
            val line = findAvailableLine()
            if (line != null && nextMessage.message.isNullOrEmpty().not()) {
                val delay = getRemainingDelay()
                line.bind(nextMessage)
                animateLine(line, delay)
            }
        }
        // This is checked on every tick, so the timer ends once the queue is empty, even while
        // lines are still scrolling.
        if (pendingMessages.isEmpty()) {
            stopTimer()
        }
    }

    fun enqueue(message: ParticipantChatMessage) {
        pendingMessages.add(message)
        // Later messages are picked up by the timer, which keeps running while the queue is
        // non-empty.
        if (pendingMessages.size == 1) {
            startTimer()
        }
    }

    @JvmOverloads
    fun setup(
        imageLoader: SnsImageLoader,
        durationInMilliseconds: Long,
        delayInMilliSeconds: Long,
        listener: ShoutoutListener
    ) {
        animationDuration = durationInMilliseconds
        animationDelay = delayInMilliSeconds
        this.listener = listener
        // This must run before any message is shown, since each line's bind loads its avatar
        // through this lateinit loader.
        line1View.setup(imageLoader, this)
        line2View.setup(imageLoader, this)
    }

    private fun isLineAvailable(line: SnsShoutoutLineView): Boolean {
        return line.visibility != View.VISIBLE
    }

    private fun findAvailableLine(): SnsShoutoutLineView? {
        return when {
            isLineAvailable(line1View) -> {
                line1View
            }
            isLineAvailable(line2View) -> {
                line2View
            }
            else -> {
                null
            }
        }
    }

    private fun hideLine(line: SnsShoutoutLineView) {
        // The listener is cleared first so that the cancel does not reach onAnimationEnd and call
        // hideLine again.
        line.animate().setListener(null).cancel()
        line.visibility = View.INVISIBLE
    }

    private fun canShowNext(): Boolean {
        return pendingMessages.isNotEmpty() && findAvailableLine() != null
    }

    private fun startTimer() {
        stopTimer()
        // With Long.MAX_VALUE as the total, the countdown practically never finishes and acts as a
        // repeating 100 ms tick until stopTimer cancels it.
        queueTimer = object : CountDownTimer(Long.MAX_VALUE, 100) {
            override fun onTick(millisUntilFinished: Long) {
                showNextMessage()
            }

            override fun onFinish() {
                // Intentionally left empty
            }
        }.apply { start() }
    }

    private fun stopTimer() {
        if (queueTimer != null) {
            queueTimer!!.cancel()
            queueTimer = null
        }
    }

    override fun onClick(v: View) {
        // The tag is the message that SnsShoutoutLineView.bind stored on the tapped line.
        val chatMessage = v.tag as ParticipantChatMessage
        listener?.onShoutoutClicked(chatMessage)
    }
}
