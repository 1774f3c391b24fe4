/*
 * Small static helpers for views: detaching a view from its parent group and setting one
 * visibility on several views at once, including a mapping from a nullable Boolean to VISIBLE or
 * GONE.
 */
package com.meetme.util.android;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Views {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {}

    public static void removeFromParent(@Nullable View view) {
        // A null view, a view with no parent, or a parent that is not a ViewGroup leaves nothing
        // to do.
        ViewParent p = view != null ? view.getParent() : null;
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeView(view);
        }
    }

    public static void setVisibility(int visibility, View... views) {
        final int size = views.length;
        for (int i = 0; i < size; i++) {
            views[i].setVisibility(visibility);
        }
    }

    /**
     * Only TRUE shows the views; FALSE and null both hide them with GONE.
     */
    public static void setVisibilityFromBoolean(@Nullable Boolean visible, View... views) {
        setVisibility(
            Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE,
            views
        );
    }

}
