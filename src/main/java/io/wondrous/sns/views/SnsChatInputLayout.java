/*
 * Root view of the chat input that animates its visibility changes. The running animator is kept
 * in a view tag, so a new request can cancel it before starting another, and the tag is cleared
 * when that animation ends or is cancelled.
 */
package io.wondrous.sns.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meetme.util.android.BaseFragment3;

import com.aa.swipe.R;

/**
 * Root element for the chat input that provides API for show and hide animation.
 */
public class SnsChatInputLayout extends RelativeLayout {

    public SnsChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Changes the visibility, animated if the view is currently visible.
     *
     * @param visibility for instance View.GONE or View.VISIBLE
     */
    public void setVisibilityAnimated(int visibility) {
        // Cancelling first keeps two visibility animations from running at once.
        ObjectAnimator animator = (ObjectAnimator) getTag(R.id.view_tag_animator);
        if (animator != null) {
            animator.cancel();
        }
        // A view that is not visible is switched at once; alpha is reset to match, 0 for GONE and
        // 1 otherwise, so INVISIBLE keeps alpha 1.
        if (getVisibility() != VISIBLE) {
            setVisibility(visibility);
            setAlpha((visibility == View.GONE) ? 0 : 1);
        } else {
            // Only a currently visible view animates, over the duration passed here.
            animator = BaseFragment3.createVisibilityAnimator(visibility, this, 500);
            setTag(R.id.view_tag_animator, animator);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    setTag(R.id.view_tag_animator, null);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setTag(R.id.view_tag_animator, null);
                }
            });
            animator.start();
        }
    }
}
