/*
 * Animates hearts that rise from the bottom of the view, tilted and fading as they go, in two
 * layers (near and far) with their own icon and tint. addHearts creates particles into
 * synchronized lists, and onDraw draws each one, drops those that are finished and requests a new
 * frame while any remain, so hearts keep moving only after invalidate has been called once. A
 * particle that isn't an end particle restarts at the bottom when it reaches the top; end
 * particles finish there, and stopHearts marks all hearts as end particles. onLayout passes size
 * changes to every particle so their start positions match the view.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.meetme.util.android.Views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import compat.DrawableLoader;
import com.aa.swipe.R;

/**
 * Draws hearts that float up and fade out on the {@link Canvas}.
 */
public class HeartView extends View {

    public static final int DEFAULT_NEAR_COLOR = Color.argb(255, 75, 0, 130);
    /**
     * The intrinsic size of the attribute icon, reused to scale any bitmap passed to setNearIcon
     * or setFarIcon.
     */
    public int iconHeight;
    public int iconWidth;
    /**
     * All particles of a layer share this one Drawable; each particle sets its own alpha right
     * before it draws.
     */
    public Drawable nearIcon;
    public Drawable farIcon;
    public final List<HeartParticle> nearHearts = Collections.synchronizedList(new ArrayList<HeartParticle>());
    /**
     * Scratch lists filled during onDraw and cleared after removal, because removing from a list
     * while a for-each loop walks it throws ConcurrentModificationException.
     */
    public final List<HeartParticle> finishedNearHearts = new ArrayList<>();
    public final List<HeartParticle> farHearts = Collections.synchronizedList(new ArrayList<HeartParticle>());
    public final List<HeartParticle> finishedFarHearts = new ArrayList<>();
    public int maxHearts = 20;

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setClickable(false);
        readAttributes(attrs);
    }

    public void addHearts(int numHearts, boolean isEndParticle, boolean isNear) {
        // The cap is checked once before the loop, so a batch can pass maxHearts, e.g. 19 hearts
        // plus a batch of 5 gives 24.
        if (isNear && nearHearts.size() < maxHearts) {
            for (int i = 0; i < numHearts; i++) {
                HeartParticle particle = new HeartParticle(this, isEndParticle, nearIcon);
                // New particles start with a 0 size, so this gives them the view's size and their
                // start position at once.
                particle.updateBounds(getHeight(), getWidth());
                nearHearts.add(particle);
            }
        } else if (!isNear && farHearts.size() < maxHearts) {
            for (int i = 0; i < numHearts; i++) {
                HeartParticle particle = new HeartParticle(this, isEndParticle, farIcon);
                particle.updateBounds(getHeight(), getWidth());
                farHearts.add(particle);
            }
        }
        // Invalidates even when nothing was added; onDraw then keeps the frames going while hearts
        // remain.
        invalidate();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeartView);
        int drawableId = a.getResourceId(R.styleable.HeartView_hv_icon, R.drawable.bc_ic_like);
        maxHearts = a.getInt(R.styleable.HeartView_hv_maxHearts, 20);
        int nearColor = a.getColor(R.styleable.HeartView_hv_nearColor, DEFAULT_NEAR_COLOR);
        int farColor = a.getColor(R.styleable.HeartView_hv_farColor, Color.RED);

        // mutate gives each copy its own state, so the tints don't spread to other users of the
        // same resource or between the near and far icons.
        nearIcon = DrawableLoader.getDrawable(getContext(), drawableId).mutate();
        nearIcon.setColorFilter(new PorterDuffColorFilter(nearColor, PorterDuff.Mode.SRC_IN));

        farIcon = DrawableLoader.getDrawable(getContext(), drawableId).mutate();
        farIcon.setColorFilter(new PorterDuffColorFilter(farColor, PorterDuff.Mode.SRC_IN));

        // Sizes come from the near icon only; both icons are loaded from the same resource.
        iconHeight = nearIcon.getIntrinsicHeight();
        iconWidth = nearIcon.getIntrinsicWidth();

        a.recycle();
    }

    public final BitmapDrawable createIconDrawable(Bitmap icon) {
        // Scales without filtering to the icon size read in readAttributes.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(icon, iconWidth, iconHeight, false);
        return new BitmapDrawable(getResources(), resizedBitmap);
    }

    public void stopAllHearts() {
        stopHearts(false);
    }

    /**
     * Marking each heart as an end particle lets it finish at the top instead of restarting;
     * skipAnimation removes all hearts at once instead.
     */
    public void stopHearts(boolean skipAnimation) {
        for (HeartParticle p : nearHearts) {
            p.visible = true;
        }

        for (HeartParticle p : farHearts) {
            p.visible = true;
        }

        if (skipAnimation) {
            farHearts.clear();
            nearHearts.clear();
        }
    }

    public int getMaxHearts() {
        return maxHearts;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read before finished hearts are removed, so one more frame is requested after the last
        // heart goes; that frame sees empty lists and stops.
        boolean hasHearts = nearHearts.size() > 0 || farHearts.size() > 0;

        for (HeartParticle particle : nearHearts) {
            if (!particle.finished) {
                particle.draw(canvas);
            }
            // Checked again after draw, since draw can set finished during this call.
            if (particle.finished) {
                finishedNearHearts.add(particle);
            }
        }

        for (HeartParticle particle : farHearts) {
            if (!particle.finished) {
                particle.draw(canvas);
            }
            if (particle.finished) {
                finishedFarHearts.add(particle);
            }
        }

        // Remove any hearts that have finished
        nearHearts.removeAll(finishedNearHearts);
        finishedNearHearts.clear();
        farHearts.removeAll(finishedFarHearts);
        finishedFarHearts.clear();

        // Continue invalidating if there is still something to draw
        if (hasHearts) {
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getHeight();
        int width = getWidth();

        // updateBounds resets a particle's position only when the size has changed.
        for (HeartParticle particle : nearHearts) {
            particle.updateBounds(height, width);
        }

        for (HeartParticle particle : farHearts) {
            particle.updateBounds(height, width);
        }
    }

    public void setFarIcon(Bitmap icon) {
        // Only hearts added after this call use the new icon; existing particles keep the drawable
        // they were built with.
        farIcon = createIconDrawable(icon);
    }

    public void setMaxHearts(int maxHearts) {
        this.maxHearts = maxHearts;
    }

    public void setNearIcon(Bitmap icon) {
        nearIcon = createIconDrawable(icon);
    }

    public void setVisible(boolean visible) {
        Views.setVisibilityFromBoolean(visible, this);
        // Alpha is set as well as visibility, so the view is fully transparent when hidden and
        // fully opaque when shown.
        setAlpha((visible) ? 1f : 0f);
    }

    /**
     * One rising heart: it keeps its position, tilt, speed and fade, and knows the size of the
     * view it moves in.
     */
    public static class HeartParticle {

        public final Handler handler;

        public float x = 0f;
        public float y = 0f;
        public float alpha = 255.0f;
        public Drawable drawable;
        public boolean finished = false;
        public Speed speedType;
        public float angle;
        public int baseHeight;
        public int baseWidth;
        /**
         * True for end particles; when a particle reaches the top it finishes if this is set and
         * restarts at the bottom otherwise.
         */
        public boolean visible = true;
        public int boundHeight;
        public int boundWidth;

        public Random random = new Random();

        /**
         * Posts an animated drawable's frame updates to the parent view's handler;
         * invalidateDrawable does nothing, because HeartView already redraws every frame while
         * hearts exist.
         */
        public final Drawable.Callback callback = new Drawable.Callback() {
            @Override
            public void invalidateDrawable(@NonNull Drawable who) {
            }

            @Override
            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                // Drawable gives an absolute uptime, so subtracting the current uptime gives the
                // delay that postDelayed expects.
                handler.postDelayed(what, when - SystemClock.uptimeMillis());
            }

            @Override
            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                handler.removeCallbacks(what);
            }
        };

        public HeartParticle(@NonNull View parent, boolean isEndParticle, Drawable img) {
            handler = parent.getHandler();
            drawable = img;
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setCallback(callback);
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            randomizeAngle();
            resetX();
            resetY();
            // Sets the end flag last, after the position helpers have run.
            visible = isEndParticle;
        }

        public final void randomizeAngle() {
            // Picks a whole-degree tilt from -45 to 45 inclusive, plus a random speed.
            angle = random.nextInt(90 + 1) + (-45);
            speedType = Speed.randomSpeed();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The axis-aligned box of the rotated icon, e.g. a 40x40 icon at 45° gives 40·0.707 +
            // 40·0.707 ≈ 56.6, rounded up to 57 on each side.
            boundWidth = (int) Math.ceil(intrinsicWidth * Math.abs(Math.cos(Math.toRadians(angle)))
                    + intrinsicHeight * Math.abs(Math.sin(Math.toRadians(angle))));
            boundHeight = (int) Math.ceil(intrinsicWidth * Math.abs(Math.sin(Math.toRadians(angle)))
                    + intrinsicHeight * Math.abs(Math.cos(Math.toRadians(angle))));
        }

        public final void resetX() {
            // Keeps the rotated box inside the width, e.g. width 1080, box 57 and icon 40 give x
            // from 17 to 1023.
            x = randomInRange(boundWidth - drawable.getIntrinsicWidth(),
                    (baseWidth - boundWidth));
        }

        public final void resetY() {
            int additionalHeight = boundHeight - drawable.getIntrinsicHeight();
            // Starts one icon height above the bottom; a negative tilt moves it down by the extra
            // box height, a positive one moves it up by half of it (integer division).
            y = baseHeight - drawable.getIntrinsicHeight();

            if (angle < 0) {
                y = y + additionalHeight;
            } else if (angle > 0) {
                y = y - additionalHeight / 2;
            }

            drawable.setVisible(true, true);
        }

        public void draw(@NonNull Canvas canvas) {
            // Reaching within one icon height of the top either ends the particle or starts it
            // again at the bottom with a new tilt and speed.
            if (y <= drawable.getIntrinsicHeight()) {
                if (visible) {
                    finished = true;
                    drawable.setVisible(false, true);
                } else {
                    randomizeAngle();
                    resetY();
                    resetX();
                }
            }

            y -= speedType.speed;
            // The same as 255·y/baseHeight, so the heart fades as it rises, e.g. height 1000 and y
            // 500 give alpha 127.
            alpha = 255.0f / (baseHeight / y);

            // Save and restore keep this particle's translate and rotate from affecting later
            // particles.
            int saveCount = canvas.save();
            canvas.translate(x, y);
            canvas.rotate(angle);
            drawable.setAlpha((int)(alpha));
            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }

        public final int randomInRange(int min, int max) {
            // Both ends are included, e.g. min 17 and max 20 give one of 17, 18, 19 or 20.
            return (int) (Math.random() * (max - min + 1)) + min;
        }

        public void updateBounds(int newHeight, int newWidth) {
            // Only a size change moves the particle back to a start position, so repeated layouts
            // with the same size don't reset hearts in flight.
            boolean changed = newHeight != baseHeight || newWidth != baseWidth;
            this.baseHeight = newHeight;
            this.baseWidth = newWidth;
            if (changed) {
                resetX();
                resetY();
            }
        }

        public enum Speed {
            SNAIL(1f),
            LIGHT(4f),
            RIDICULOUS(6f),
            LUDICROUS(8f),
            PLAID(10f);

            public final float speed;

            private Speed(float speed) {
                this.speed = speed;
            }

            public static Speed randomSpeed() {
                Random random = new Random();
                // nextInt(10) gives 0–9: 0–4 give LIGHT, 5–6 RIDICULOUS, 7–8 LUDICROUS and 9
                // PLAID.
                float speed = random.nextInt((int) Speed.PLAID.speed);

                if (speed <= Speed.LIGHT.speed) {
                    return Speed.LIGHT;
                } else if (speed <= Speed.RIDICULOUS.speed) {
                    return Speed.RIDICULOUS;
                } else if (speed <= Speed.LUDICROUS.speed) {
                    return Speed.LUDICROUS;
                } else {
                    return Speed.PLAID;
                }
            }
        }
    }
}
