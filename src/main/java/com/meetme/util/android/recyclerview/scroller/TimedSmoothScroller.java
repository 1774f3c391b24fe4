/*
 * A SmoothScroller with a static cancelScroll method that lifecycle observers call.
 */
package com.meetme.util.android.recyclerview.scroller;

/**
 * A {@link SmoothScroller} implementation.
 */
public class TimedSmoothScroller implements SmoothScroller {

    public static void cancelScroll(TimedSmoothScroller scroller) {
        throw null;
    }
}
