// Stand-in for WaveformSeekBar (com.masoudss:waveformseekbar, a seek bar drawn as an audio waveform),
// which no registry here serves: a plain View holding the samples, progress, max and the progress
// listener the app sets; setting the progress tells the listener (not from the user).
package com.masoudss.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.masoudss.lib.utils.SeekBarOnProgressChanged;

public class WaveformSeekBar extends View {
    private int[] sample;
    private float progress;
    private float maxProgress = 100f;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSampleFrom(int[] samples) {
        this.sample = samples;
        invalidate();
    }

    public int[] getSample() {
        return sample;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, progress, false);
        }
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }
}
