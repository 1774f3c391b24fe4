/*
 * setSegments and setProgress only store their value and invalidate. onDraw recomputes every
 * rectangle from the padded bounds on each pass, so between draws nothing is kept besides the
 * paints and one reused RectF. Progress is clamped when it is set. The segments share the width
 * equally, and each segment's spacing is cut from its own right end.
 */
package io.wondrous.sns.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import java.util.Collections;
import java.util.List;

/**
 * A progress bar split into segments of equal width, each shaded from its start to its end colour;
 * the progress (0 to 1) fills the bar from the left across the segments, over a translucent track.
 */
public class SnsSegmentedProgressView extends View {

    /** One part of the bar, shaded from startColor to endColor, with spacing px left blank after it. */
    public static final class Segment {
        @ColorInt public final int startColor;
        @ColorInt public final int endColor;
        @Px public final int spacing;

        public Segment(@ColorInt int startColor, @ColorInt int endColor, @Px int spacing) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.spacing = spacing;
        }

        public Segment(@ColorInt int startColor, @ColorInt int endColor) {
            this(startColor, endColor, 0);
        }
    }

    private List<Segment> segments = Collections.emptyList();
    private float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SnsSegmentedProgressView(Context context) {
        this(context, null);
    }

    public SnsSegmentedProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsSegmentedProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The track is black at alpha 51 out of 255, roughly 20% opacity, so the parent's
        // background shows through it.
        trackPaint.setColor(Color.argb(51, 0, 0, 0));
    }

    @NonNull
    public List<Segment> getSegments() {
        return segments;
    }

    /**
     * The list is kept as given, so changes made to it afterwards are read by the next draw.
     */
    public void setSegments(@NonNull List<Segment> segments) {
        this.segments = segments;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Progress is clamped to 0..1. For example, 1.4 becomes 1 and -0.2 becomes 0, so filledTo
        // never passes the right padding edge.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = segments.size();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Nothing is drawn when there are no segments or the content area has no size. This also
        // keeps segmentWidth from dividing by zero.
        if (count == 0 || width <= 0f || bottom <= top) return;
        // A radius of half the height gives each segment fully rounded ends.
        float radius = (bottom - top) / 2f;
        float segmentWidth = width / count;
        // For example, width 300 with 3 segments and progress 0.5 gives segmentWidth 100 and
        // filledTo at left + 150. The first segment is full, the second is filled to its middle,
        // and the third shows only track.
        float filledTo = left + width * progress;
        for (int i = 0; i < count; i++) {
            Segment segment = segments.get(i);
            float start = left + i * segmentWidth;
            // The last segment ignores its spacing, so the bar ends flush with the right padding.
            // A spacing at or above segmentWidth leaves nothing to draw, and that segment is
            // skipped.
            float end = start + segmentWidth - (i < count - 1 ? segment.spacing : 0);
            if (end <= start) continue;
            rect.set(start, top, end, bottom);
            canvas.drawRoundRect(rect, radius, radius, trackPaint);
            if (filledTo > start) {
                // The gradient spans the whole segment, not just the filled part, so a partly
                // filled segment shows only the start of its colour range.
                fillPaint.setShader(new LinearGradient(start, 0f, end, 0f, segment.startColor, segment.endColor, Shader.TileMode.CLAMP));
                // The right edge is cut at filledTo, and the track drawn first shows on the
                // unfilled rest of the segment.
                rect.set(start, top, Math.min(end, filledTo), bottom);
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
            }
        }
    }
}
