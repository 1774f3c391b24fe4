/*
 * Turns touches on this frame layout into click events on an Rx stream, then hands every touch to
 * the view three levels up. A down event stores the negated raw finger position and a timestamp.
 * The matching up event counts as a click only if the finger moved less than 22 pixels, within 500
 * ms, and more than 400 ms after the last published click. Subscribers receive the finger's travel
 * as a pair of floats.
 */
package com.aa.swipe.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;

import timber.log.Timber;

public class AdContainer extends FrameLayout {

    private static final int CLICK_DISTANCE_THRESHOLD = 22;

    private float dX;
    private float dY;
    private long startTime;
    /**
     * Starts at 0, so the first click always passes the 400 ms gap check.
     */
    private long lastClick;

    private final PublishSubject<Pair<Float, Float>> clickedSubject = PublishSubject.create();

    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public AdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exposed as an Observable so callers can subscribe but not emit; a subject only delivers
     * clicks that happen after subscribing.
     */
    public Observable<Pair<Float, Float>> getClickedSubject() {
        return clickedSubject;
    }

    /** The horizontal middle of this container, in its own coordinates. */
    public float getCenterX() {
        return getWidth() / 2f;
    }

    /** The vertical middle of this container, in its own coordinates. */
    public float getCenterY() {
        return getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.d("touchEvent: " + event);

        // Handle touch here
        int action = event.getAction();

        // Masking drops the pointer index bits, so the switch compares only the action type.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // Stored as the negated finger position, so adding the up event's raw
                // coordinate gives the finger's travel; e.g. down at 100, up at 110 gives 10.
                dX = -event.getRawX();
                dY = -event.getRawY();

                startTime = new Date().getTime();

                break;
            case MotionEvent.ACTION_UP:

                double duration = new Date().getTime() - startTime;
                double sinceLast = new Date().getTime() - lastClick;
                float horizontalDistance = dX + event.getRawX();
                float verticalDistance = dY + event.getRawY();
                // Straight-line travel; e.g. 10 across and 20 down gives about 22.4, which is not
                // a click.
                boolean isClose = Math.sqrt(horizontalDistance * horizontalDistance + verticalDistance * verticalDistance) < CLICK_DISTANCE_THRESHOLD;
                boolean clickedQuick = duration < 500;
                // The 400 ms gap keeps a quick double tap from publishing twice.
                if (isClose && clickedQuick && sinceLast > 400) {
                    lastClick = new Date().getTime();
                    clickedSubject.onNext(new Pair<>(horizontalDistance, verticalDistance));
                }
                break;
            default:
                break;
        }

        // Every event, click or not, goes to the third ancestor, whose return value decides
        // whether this view keeps getting the gesture.
        ViewGroup grandparent = (ViewGroup) getParent().getParent().getParent();

        return grandparent.onTouchEvent(event);
    }

}
