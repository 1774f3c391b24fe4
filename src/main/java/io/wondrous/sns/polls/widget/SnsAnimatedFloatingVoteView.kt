package io.wondrous.sns.polls.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.aa.swipe.R
import androidx.appcompat.content.res.AppCompatResources
import java.util.Collections

/**
 *  A view that draws vote drawable above it with a fade and rise animation. The number of votes
 *  that can be displayed simultaneously is capped (see maxVotes field). The vote
 *  options are tied to either side of the view's left edge.
 *
 *  To start the animations, you must call addVote and pass in the vote option (A or B)
 *  that you want to initiate an animation for. The view will add the vote and draw it on the next
 *  frame as long as there is not already too many votes. It will also remove finished votes when it
 *  draws the next frame and stops redrawing once no votes are left.
 */
class SnsAnimatedFloatingVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Votes are added in addVote and pruned in onDraw. The synchronized wrapper guards each single
     * call on the list.
     */
    private val votes = Collections.synchronizedList(mutableListOf<Vote>())
    private val finishedVotes = mutableListOf<Vote>()
    private val maxVotes = 30

    fun addVote(option: Option) {
        // Once 30 votes are in flight, further calls are dropped and no redraw is requested.
        if (votes.size < maxVotes) {
            // mutate() gives each vote its own drawable state, so setting alpha on one vote does
            // not fade the others. If the drawable is null, no vote is added, but the view is
            // still invalidated.
            AppCompatResources.getDrawable(context, option.drawableRes)?.mutate()?.let {
                val startingPositionX = when (option) {
                    // The ranges are inclusive. With left = 200, option A starts at x 100..150 and
                    // option B at x 250..300.
                    Option.OPTION_A -> (left - 100..left - 50).random()
                    Option.OPTION_B -> (left + 50..left + 100).random()
                }
                // Each vote starts at the bottom edge. It keeps the top and height read at this
                // moment, so later layout changes do not affect it.
                votes.add(Vote(it, startingPositionX.toFloat(), bottom.toFloat(), top, height))
            }

            invalidate()
        }
    }

    fun clearVotes() {
        votes.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        votes.forEach { vote ->
            if (vote.isVisible) {
                vote.draw(canvas)
            } else {
                // Finished votes are collected rather than removed here, because removing from the
                // list while iterating it would throw.
                finishedVotes.add(vote)
            }
        }

        // Finished votes should not be drawn on the next frame
        votes.removeAll(finishedVotes)

        // Clear finished votes list outside of the loop above
        finishedVotes.clear()

        // Request a redraw of this view if there is still votes to draw
        if (votes.isNotEmpty()) {
            // Each frame schedules the next one, so the animation stops on its own once every vote
            // has finished.
            invalidate()
        }
    }

    class Vote(
        val drawable: Drawable,
        val positionX: Float,
        var positionY: Float,
        val topBound: Int,
        val canvasHeight: Int
    ) {
        var alpha = 255f
        var visible = true

        init {
            // Bounds stay at the origin; the vote's position is applied by translating the canvas.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }

        val isVisible: Boolean
            get() = visible

        fun draw(canvas: Canvas) {
            // Move the drawable up; it is finished once it passes the top bound
            positionY -= 5f

            // The frame in which a vote crosses the top bound is not drawn. The vote is then
            // pruned on the next draw.
            if (positionY < topBound) {
                visible = false
                return
            }

            // Save and restore keep the translation from carrying over to the next vote.
            val save = canvas.save()

            canvas.translate(positionX, positionY)

            // Calculate drawable alpha based on how far up it is
            alpha = 255f / (canvasHeight / positionY)
            // This equals 255 * positionY / canvasHeight, so votes fade as they rise. With a
            // height of 400 and positionY = 200, alpha is 127.5, drawn as 127.
            drawable.alpha = alpha.toInt()

            drawable.draw(canvas)

            canvas.restoreToCount(save)
        }
    }

    enum class Option(@DrawableRes val drawableRes: Int) {
        OPTION_A(R.drawable.sns_ic_polls_blue_vote_40dp),
        OPTION_B(R.drawable.sns_ic_polls_red_vote_40dp)
    }
}
