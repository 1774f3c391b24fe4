/*
 * Tracks one swipe gesture and publishes its progress through two RxJava subjects. A caller
 * records the start point with setInitialTouch, feeds every event to trackVelocity, and calls
 * onMove for each move, which updates the stored offset and emits to moveSubject. onTouchEnd reads
 * the horizontal velocity, releases the tracker, and emits a final MotionInfo to touchEndSubject
 * carrying that velocity and the escape decision.
 */
package com.aa.swipe.swipe.motion

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SwipeMotion(private val context: Context) {

    private var initialTouchX: Float = 0.0f
    private var initialTouchY: Float = 0.0f
    /**
     * Offset from the start point, kept from the latest onMove and read by isEscape and
     * onTouchEnd.
     */
    private var dX = 0.0f
    private var dY = 0.0f

    private var velocityTracker: VelocityTracker? = null

    private val MIN_DISTANCE_FOR_FLING = 15
    private val MIN_FLING_VELOCITY = 300

    private var maximumVelocity: Int
    private var minimumVelocity: Int
    private var flingDistance: Int

    /**
     * PublishSubjects emit only to current subscribers; the public properties expose them as
     * read-only Observables.
     */
    private val _moveSubject = PublishSubject.create<MotionInfo>()
    private val _touchEndSubject = PublishSubject.create<MotionInfo>()

    val moveSubject: Observable<MotionInfo>
        get() = _moveSubject

    val touchEndSubject: Observable<MotionInfo>
        get() = _touchEndSubject

    init {
        val configuration = ViewConfiguration.get(context)
        val density = context.resources.displayMetrics.density

        // Thresholds a release must exceed to count as an escape
        minimumVelocity = (MIN_FLING_VELOCITY * density).toInt()
        maximumVelocity = configuration.scaledMaximumFlingVelocity
        flingDistance = (MIN_DISTANCE_FOR_FLING * density).toInt()
    }

    fun getCurrentXVelocity(activePointerId: Int): Int {
        // Units of 1000 give pixels per second, capped at maximumVelocity; without a tracker the
        // result is 0.
        velocityTracker?.computeCurrentVelocity(1000, maximumVelocity.toFloat())
        return velocityTracker?.getXVelocity(activePointerId)?.toInt() ?: 0
    }

    fun isEscape(xVelocity: Int): Boolean {
        // Both offset and speed must pass their thresholds, in either direction: at density 2,
        // flingDistance is 30 and minimumVelocity 600, so dX -40 with velocity -700 escapes but dX
        // 20 does not.
        return (Math.abs(dX) > flingDistance && Math.abs(xVelocity) > minimumVelocity).also {
            Logger.error("Escape: $it - $dX - $flingDistance - $xVelocity - ${minimumVelocity}")
        }
    }

    fun onMove(
        motionEvent: MotionEvent,
        activePointerIndex: Int
    ) {
        val rawX = motionEvent.getX(activePointerIndex)
        val rawY = motionEvent.getY(activePointerIndex)

        dX = rawX - initialTouchX
        dY = rawY - initialTouchY

        _moveSubject.onNext(MotionInfo(initialTouchX, initialTouchY, rawX, rawY, dX, dY))
    }

    fun onTouchEnd(motionEvent: MotionEvent, activePointerIndex: Int) {
        val xVelocity = getCurrentXVelocity(activePointerIndex)
        // Velocity is read before recycling; nulling the field makes the next trackVelocity obtain
        // a fresh tracker.
        velocityTracker?.recycle()
        velocityTracker = null
        val rawX = motionEvent.getX(0)
        val rawY = motionEvent.getY(0)
        _touchEndSubject.onNext(MotionInfo(initialTouchX, initialTouchY, rawX, rawY, dX, dY, xVelocity, isEscape(xVelocity)))
    }

    fun setInitialTouch(x: Float, y: Float) {
        initialTouchX = x
        initialTouchY = y
    }

    /**
     * The tracker is created on the first call of a swipe and reused for later events until touch end.
     */
    fun trackVelocity(motionEvent: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        velocityTracker!!.addMovement(motionEvent)
    }

    companion object {
        private val TAG = SwipeMotion::class.java.name
    }
}
