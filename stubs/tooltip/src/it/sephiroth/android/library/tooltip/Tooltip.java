/*
 * Tooltip.make wraps the Builder in a FrameLayout that show() adds, full size, over the anchor
 * view's root. onLayout then places the one TextView beside the anchor by gravity, and ACTION_DOWN
 * touches are checked against the ClosePolicy bits to decide whether to close and whether to
 * consume. close reports onTooltipClose and then calls hide, which cancels the show-duration
 * timeout posted on the main-looper Handler and removes the view.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for it.sephiroth.android.library.targettooltip:target-tooltip-library 1.x (not served by
 * any registry here). Same public names as the library, only the members the app calls. The tooltip is
 * a plain TextView laid over the window root next to its anchor (view or point); close policy,
 * show duration and callbacks behave as in the library; style, arrow and floating animation are kept
 * but not drawn.
 */
public final class Tooltip {
    private Tooltip() {}

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public interface Callback {
        void onTooltipClose(TooltipView tooltip, boolean fromUser, boolean containsTouch);
        void onTooltipFailed(TooltipView view);
        void onTooltipShown(TooltipView view);
        void onTooltipHidden(TooltipView view);
    }

    public interface TooltipView {
        int getTooltipId();
        void show();
        void hide();
        void remove();
    }

    public static final class ClosePolicy {
        static final int TOUCH_INSIDE = 1 << 1;
        static final int CONSUME_INSIDE = 1 << 2;
        static final int TOUCH_OUTSIDE = 1 << 3;
        static final int CONSUME_OUTSIDE = 1 << 4;

        public static final ClosePolicy TOUCH_NONE = new ClosePolicy(0);
        public static final ClosePolicy TOUCH_ANYWHERE_NO_CONSUME = new ClosePolicy(TOUCH_INSIDE | TOUCH_OUTSIDE);
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME =
            new ClosePolicy(TOUCH_INSIDE | CONSUME_INSIDE | TOUCH_OUTSIDE | CONSUME_OUTSIDE);

        private int policy;

        public ClosePolicy() {}

        ClosePolicy(int policy) { this.policy = policy; }

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            policy = close ? policy | TOUCH_INSIDE : policy & ~TOUCH_INSIDE;
            policy = consume ? policy | CONSUME_INSIDE : policy & ~CONSUME_INSIDE;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            policy = close ? policy | TOUCH_OUTSIDE : policy & ~TOUCH_OUTSIDE;
            policy = consume ? policy | CONSUME_OUTSIDE : policy & ~CONSUME_OUTSIDE;
            return this;
        }

        public int build() { return policy; }
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class Builder {
        int id;
        CharSequence text;
        View anchor;
        Point point;
        Gravity gravity = Gravity.BOTTOM;
        int closePolicy;
        long showDuration;
        int styleId;
        int layoutId;
        boolean arrow = true;
        AnimationBuilder floatingAnimation;
        Callback callback;

        public Builder() { this(0); }

        public Builder(int id) { this.id = id; }

        public Builder anchor(View view, Gravity gravity) { this.anchor = view; this.gravity = gravity; return this; }

        public Builder anchor(Point point, Gravity gravity) { this.point = point; this.gravity = gravity; return this; }

        public Builder text(Resources res, int resId) { return text(res.getString(resId)); }

        public Builder text(CharSequence text) { this.text = text; return this; }

        public Builder withStyleId(int styleId) { this.styleId = styleId; return this; }

        /**
         * The layout id is only stored and replaceBackground is ignored: this stub always shows
         * the plain TextView, while the library shows the given layout instead.
         */
        public Builder withCustomView(int resId, boolean replaceBackground) { this.layoutId = resId; return this; }

        public Builder withArrow(boolean show) { this.arrow = show; return this; }

        public Builder floatingAnimation(AnimationBuilder animation) { this.floatingAnimation = animation; return this; }

        public Builder withCallback(Callback callback) { this.callback = callback; return this; }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy.build();
            this.showDuration = milliseconds;
            return this;
        }

        public Builder build() { return this; }
    }

    static final class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final TextView textView;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable timeout = () -> close(false, false);

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            textView = new TextView(context);
            textView.setText(builder.text);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override public int getTooltipId() { return builder.id; }

        @Override
        public void show() {
            if (getParent() == null) {
                if (builder.anchor == null || !(builder.anchor.getRootView() instanceof ViewGroup)) {
                    if (builder.callback != null) builder.callback.onTooltipFailed(this);
                    return;
                }
                ((ViewGroup) builder.anchor.getRootView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (builder.callback != null) builder.callback.onTooltipShown(this);
            if (builder.showDuration > 0) handler.postDelayed(timeout, builder.showDuration);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int[] root = new int[2];
            getLocationOnScreen(root);
            int x, y, w = 0, h = 0;
            if (builder.anchor != null) {
                int[] loc = new int[2];
                builder.anchor.getLocationOnScreen(loc);
                x = loc[0] - root[0];
                y = loc[1] - root[1];
                w = builder.anchor.getWidth();
                h = builder.anchor.getHeight();
            } else if (builder.point != null) {
                x = builder.point.x - root[0];
                y = builder.point.y - root[1];
            } else {
                return;
            }
            int tw = textView.getMeasuredWidth(), th = textView.getMeasuredHeight();
            int cx = x + (w - tw) / 2, cy = y + (h - th) / 2;
            switch (builder.gravity) {
                case LEFT: cx = x - tw; break;
                case RIGHT: cx = x + w; break;
                case TOP: cy = y - th; break;
                case BOTTOM: cy = y + h; break;
                default: break;
            }
            textView.layout(cx, cy, cx + tw, cy + th);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
            boolean inside = event.getX() >= textView.getLeft() && event.getX() < textView.getRight()
                && event.getY() >= textView.getTop() && event.getY() < textView.getBottom();
            int p = builder.closePolicy;
            boolean touch = (p & (inside ? ClosePolicy.TOUCH_INSIDE : ClosePolicy.TOUCH_OUTSIDE)) != 0;
            boolean consume = (p & (inside ? ClosePolicy.CONSUME_INSIDE : ClosePolicy.CONSUME_OUTSIDE)) != 0;
            if (touch) close(true, inside);
            return consume;
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (builder.callback != null) builder.callback.onTooltipClose(this, fromUser, containsTouch);
            hide();
        }

        @Override
        public void hide() {
            handler.removeCallbacks(timeout);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
                // Reported after the current call returns, as the library does after its fade-out.
                if (builder.callback != null) handler.post(() -> builder.callback.onTooltipHidden(this));
            }
        }

        @Override public void remove() { hide(); }
    }
}
