package com.meetme.util.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Finds the Activity behind a Context or a View.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The context itself if it is an Activity, else the first Activity among the contexts it
     * wraps; null when there is none.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The Activity of the view's context; null when there is none. */
    @Nullable
    public static Activity getActivityFromView(View view) {
        return getActivity(view.getContext());
    }
}
