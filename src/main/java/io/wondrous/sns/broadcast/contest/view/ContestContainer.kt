/*
 * Fades its first child in or out by combining a visibility flag set through setVisible with a
 * position rule applied on each layout. When the resource flag for showing below the screen center
 * is off, onLayout hides the child while the container's top lies below half the display height
 * and shows it otherwise. shownState keeps the last position decision so repeated layouts do not
 * restart the fade, and animating tells setVisible whether a fade is running.
 */
package io.wondrous.sns.broadcast.contest.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import res.BoolRes
import com.aa.swipe.R
import com.meetme.util.android.AnimationUtils
import com.meetme.util.android.BaseFragment3

/**
 * A FrameLayout used to hide/show Contests
 */
internal class ContestContainer @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet, defStyle: Int = 0
) : FrameLayout(context, attrSet, defStyle) {
    private val showIfBelowCenter: Boolean
    private val halfScreenHeight: Int
    private var animating: Boolean = false
    private var visible: Boolean
    /**
     * Null until the first position decision, so the first hideContent or showContent call always
     * runs; true after hideContent, false after showContent.
     */
    private var shownState: Boolean? = null

    init {
        showIfBelowCenter = resources.getBoolean(BoolRes.sns_show_contest_if_below_screen_center)
        // Read once at construction from the display height in pixels, e.g. 1920 gives 960.
        halfScreenHeight = resources.displayMetrics.heightPixels / 2
        visible = visibility == View.VISIBLE
    }

    private fun setAnimating(value: Boolean) {
        animating = value
    }

    private fun animateVisibility(show: Boolean) {
        contentView?.let {
            val endVis = if (show) View.VISIBLE else View.GONE

            val visibilityAnimator = BaseFragment3.createFadeAnimator(endVis,
                it,
                500
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        setAnimating(false)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                        setAnimating(true)
                    }
                })
            }
            AnimationUtils.startAnimator(it, R.id.view_tag_animator, visibilityAnimator)
        }
    }

    private val contentView: View?
        get() = if (childCount > 0) {
            getChildAt(0)
        } else {
            null
        }

    fun hideContent() {
        if (shownState == true) {
            return
        }

        shownState = true
        animateVisibility(false)
    }

    fun showContent() {
        if (shownState == false) {
            return
        }

        shownState = false
        // Showing goes back to the requested visibility, so a container set invisible stays gone
        // even above the center.
        animateVisibility(visible)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (shownState == true && !animating) {
            return
        }

        animateVisibility(this.visible)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (showIfBelowCenter) {
            return
        }

        // top is the offset inside the parent, compared with half the display height.
        if (top > halfScreenHeight) {
            hideContent()
        } else {
            showContent()
        }
    }
}
