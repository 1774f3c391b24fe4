package com.aa.swipe.core;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedElementUtils {

    /**
     * A null view is skipped, so a missing bar adds no pair. The pair takes the view's transition
     * name at call time, which may itself be null.
     */
    public static void addViewPair(View view, List<androidx.core.util.Pair> pairs) {
        if (view == null) return;

        pairs.add(new androidx.core.util.Pair<>(view, view.getTransitionName()));
    }

    /**
     * Build an array of {@link View}/String pairs.
     * <p>
     * The Pairs include the application window's status/navigation bar backgrounds,
     * as well as any pairs provided in the extraViews array.
     *
     * @param activity           from which we'll derive the decor view
     * @param includeStatusBar   Whether or not to include the status bar in the transition.
     * @param extraViews         Any additional views to be included in the transition
     * @return The array of pairs for the transition.
     */
    public static androidx.core.util.Pair<View, String>[] buildSharedElementPairs(@NonNull Activity activity,
                                                                boolean includeStatusBar,
                                                                androidx.core.util.Pair... extraViews) {
        View decor = activity.getWindow().getDecorView();

        // The status bar is looked up only when requested; the navigation bar is always looked up.
        View statusBarBg = includeStatusBar ? decor.findViewById(android.R.id.statusBarBackground) : null;
        View navigationBarBg = decor.findViewById(android.R.id.navigationBarBackground);
        // Capacity 3 fits both bars plus one extra pair without growing.
        List<androidx.core.util.Pair> sharedPairs = new ArrayList<>(3);

        addViewPair(statusBarBg, sharedPairs);
        addViewPair(navigationBarBg, sharedPairs);

        // A single null varargs argument arrives as a one-element array holding null, and that
        // case adds nothing. Nulls among several extras are still added.
        if (extraViews != null && !(extraViews.length == 1 && extraViews[0] == null))
            sharedPairs.addAll(Arrays.asList(extraViews));

        // Unchecked cast from a raw pair array to the typed array.
        return (androidx.core.util.Pair<View, String>[]) sharedPairs.toArray(new androidx.core.util.Pair[sharedPairs.size()]);
    }
}
