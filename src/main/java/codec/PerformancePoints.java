/*
 * Builds a MediaCodecInfo.VideoCapabilities.PerformancePoint from width, height and frame rate
 * through its public constructor.
 */
package codec;

import android.media.MediaCodecInfo;

public final class PerformancePoints {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
