package com.meetme.util.android;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aa.swipe.R;

/**
 * Helper for attaching and detaching the FAB (floating action button) to the content through a
 * consistent API.
 */
public class FabHelper {

    /**
     * Interface that allows a holder of a FAB action to return that view for manipulating
     * the visibility of the FAB.
     */
    public interface FabHolder {
        /**
         * Returns the FAB view.
         * @return Fab view, or null if no access to the Fab (ie. detached)
         */
        @Nullable
        View getFab(int fabResId);
    }

    /**
     * Sets the given behavior on the view's layout params when they are
     * {@link CoordinatorLayout.LayoutParams}.
     */
    public static void setFabBehavior(@NonNull View fab, @Nullable CoordinatorLayout.Behavior behavior) {
        ViewGroup.LayoutParams lp = fab.getLayoutParams();
        // With any other layout params the behavior is not applied.
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp).setBehavior(behavior);
        }
    }

    /**
     * Ensures the fab is properly attached or detached to and from the window.
     *
     * @param fab        Floating action button view
     * @param attach     boolean - <b>true</b> if the fab should be attached
     */
    public static void setFabAttached(@Nullable View fab, boolean attach) {
        if (fab != null) {
            if (attach) {
                // Attaching sets the behavior before showing; detaching hides first and then
                // removes the behavior.
                setFabBehavior(fab, new FabViewBehavior());
                animateFabShow(fab, false);
            } else {
                animateFabHide(fab, false);
                setFabBehavior(fab, null);
            }
        }
    }

    /**
     * Hides the FAB, animated or at once, and makes it neither clickable nor focusable.
      */
    public static void animateFabHide(@NonNull final View fab, final boolean animate) {
        if (animate) {
            // A null tag means no non-animated show or hide has run yet, so animated calls are
            // ignored until setFabAttached or a non-animated call has set both tags.
            Boolean animatingOut = (Boolean) fab.getTag(R.id.sns_fab_hide_animation);

            // Ignore if already animating or is already hidden.
            if (animatingOut == null || animatingOut) {
                return;
            }

            fab.setTag(R.id.sns_fab_hide_animation, true);
            // Clearing the show tag lets a later animated show start while this hide runs.
            fab.setTag(R.id.sns_fab_show_animation, false);

            fab.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(100)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Click and focus are turned off only when the animation ends; a
                            // cancelled animation skips this action.
                            fab.setTag(R.id.sns_fab_hide_animation, false);
                            fab.setClickable(false);
                            fab.setFocusable(false);
                        }
                    });
        } else {
            // Cancelling first keeps a running animation's end action from overriding the state
            // set below.
            fab.animate().cancel();
            fab.setTag(R.id.sns_fab_show_animation, false);
            fab.setTag(R.id.sns_fab_hide_animation, false);
            fab.setScaleX(0f);
            fab.setScaleY(0f);
            fab.setClickable(false);
            fab.setFocusable(false);
        }
    }

    /**
     * Animates the FAB into view and allows click and focus events.
     */
    public static void animateFabShow(@NonNull final View fab, final boolean animate) {
        if (animate) {
            // Same tag rules as animateFabHide, with the roles of the two tags swapped.
            Boolean animatingIn = (Boolean) fab.getTag(R.id.sns_fab_show_animation);

            // Ignore if already animating or is already showing.
            if (animatingIn == null || animatingIn) {
                return;
            }

            fab.setTag(R.id.sns_fab_show_animation, true);
            fab.setTag(R.id.sns_fab_hide_animation, false);

            fab.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            fab.setTag(R.id.sns_fab_show_animation, false);
                            // Click and focus return only after the grow animation ends.
                            fab.setClickable(true);
                            fab.setFocusable(true);
                        }
                    });
        } else {
            fab.animate().cancel();
            fab.setTag(R.id.sns_fab_show_animation, false);
            fab.setTag(R.id.sns_fab_hide_animation, false);
            fab.setScaleX(1f);
            fab.setScaleY(1f);
            fab.setClickable(true);
            fab.setFocusable(true);
        }
    }

}
