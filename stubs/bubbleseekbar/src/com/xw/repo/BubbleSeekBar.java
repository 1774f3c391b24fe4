// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, a seek bar with a value bubble), which no
// registry here serves: a plain View holding the progress listener the app sets, its range and
// section count (set through the config builder), its progress and the section-text callback.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public class BubbleSeekBar extends View {
    private OnProgressChangedListener onProgressChangedListener;
    private CustomSectionTextArray customSectionTextArray;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 10;
    private final BubbleConfigBuilder configBuilder = new BubbleConfigBuilder(this);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }

    public BubbleConfigBuilder getConfigBuilder() {
        configBuilder.min = min;
        configBuilder.max = max;
        configBuilder.progress = progress;
        configBuilder.sectionCount = sectionCount;
        return configBuilder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        progress = Math.max(min, Math.min(max, builder.progress));
        sectionCount = builder.sectionCount;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Moves the thumb to [progress] (kept inside the range) and tells the listener, as the widget does. */
    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), this.progress, false);
            onProgressChangedListener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
    }

    /** The labels under the sections, built by the callback from the section count. */
    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        this.customSectionTextArray = customSectionTextArray;
        if (customSectionTextArray != null) {
            customSectionTextArray.onCustomize(sectionCount, new SparseArray<String>());
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** A listener with empty callbacks, to override only the ones needed. */
    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}
