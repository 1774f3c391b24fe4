// Stand-in for WaveformSeekBar's progress listener (com.masoudss:waveformseekbar), which no registry
// here serves.
package com.masoudss.lib.utils;

import com.masoudss.lib.WaveformSeekBar;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}
