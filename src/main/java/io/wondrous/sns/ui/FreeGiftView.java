/*
 * Side menu item that fades in a gift image and then bounces it until stopped. showGift first
 * cancels any running animations. A non-empty URL makes the view visible and asks the image loader
 * for a bitmap. The bitmap is posted back to the view's thread, set on the inherited icon, and
 * animated with a 300 ms fade and scale from the center. When that ends, a bounce loop takes over.
 * The fade-scale set and the bounce animator are kept in fields so that cancelAnimations can stop
 * both, both on a new showGift call and on detach.
 */
package io.wondrous.sns.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.meetme.util.android.Animations;

import io.wondrous.sns.SnsImageLoader;

import util.StringUtils;

/**
 * A special implementation of {@link SideMenuView} that has an associated animation.
 */
public class FreeGiftView extends SideMenuView {

    /**
     * Both animation fields stay null until their first start; cancelAnimations checks for that
     * before touching them.
     */
    public AnimationSet fadeScaleAnimation;
    public ObjectAnimator bounceAnimator;

    public FreeGiftView(Context context, AttributeSet attrs) {
        // Goes through the three-argument constructor; SideMenuView's constructors inflate the
        // icon and label used below.
        this(context, attrs, 0);
    }

    public FreeGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        label.setText(R.string.sns_live_gifts_free);
    }

    private void showBitmap(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
        startFadeScaleAnimation();
    }

    private void postShowBitmap(Bitmap bitmap) {
        // View.post queues the call on the view's UI message queue, whatever thread the loader
        // calls back on.
        post(() -> showBitmap(bitmap));
    }

    public boolean hasImage() {
        // True once a bitmap has been set on the icon; SideMenuView.reset clears it again.
        return icon.getDrawable() != null;
    }


    public final void cancelAnimations() {
        if (this.bounceAnimator != null) {
            // Cancelling before removing the listeners lets the bounce listener see
            // onAnimationCancel, which sets its cancelled flag and puts the icon back at its
            // starting offset.
            this.bounceAnimator.cancel();
            this.bounceAnimator.removeAllListeners();
        }

        if (this.fadeScaleAnimation != null) {
            // The listener is cleared first because cancelling a started Animation reports its
            // end, which would otherwise start the bounce loop.
            this.fadeScaleAnimation.setAnimationListener(null);
            this.fadeScaleAnimation.cancel();
        }
    }

    public void startFadeScaleAnimation() {
        // The true argument makes the children share the set's interpolator, and the later
        // setDuration applies 300 ms to both children.
        fadeScaleAnimation = new AnimationSet(true);
        fadeScaleAnimation.addAnimation(new AlphaAnimation(0, 1));
        fadeScaleAnimation.addAnimation(
                new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f));
        fadeScaleAnimation.setDuration(300);
        fadeScaleAnimation.setAnimationListener(new Animations.AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                startBounceAnimation();
            }
        });
        icon.startAnimation(fadeScaleAnimation);
    }

    public void showGift(@Nullable String giftUrl, @NonNull SnsImageLoader imageLoader) {
        // Stop any animations in progress
        cancelAnimations();

        // A null or empty URL leaves visibility and any current image as they are; only the
        // animations are stopped.
        if (!StringUtils.isEmpty(giftUrl)) {
            setVisibility(VISIBLE);
            imageLoader.getBitmapAsync(giftUrl, bitmap -> this.postShowBitmap(bitmap));
        }
    }

    public final void startBounceAnimation() {
        final float startY = icon.getTranslationY();
        // The keyframes move the icon 25 px up, since negative translationY is upward, and back to
        // where it started.
        this.bounceAnimator = ObjectAnimator.ofFloat(icon, "translationY", startY, startY - 25, startY);
        this.bounceAnimator.setInterpolator(new BounceInterpolator());
        // The start delay applies on every restart, so each cycle lasts about 1600 ms: 600 ms idle
        // and 1000 ms of bounce.
        this.bounceAnimator.setStartDelay(600);
        this.bounceAnimator.setDuration(1000);
        this.bounceAnimator.addListener(new AnimatorListenerAdapter() {
            // Each listener has its own flag, so a cancelled loop cannot be restarted by its own
            // end callback.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                icon.setTranslationY(startY);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Restarting from the end callback keeps the bounce going until it is
                    // cancelled.
                    FreeGiftView.this.bounceAnimator.start();
                }
            }
        });
        this.bounceAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the bounce loop once the view leaves the window.
        cancelAnimations();
    }
}
