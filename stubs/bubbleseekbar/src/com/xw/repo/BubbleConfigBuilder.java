// Stand-in for BubbleSeekBar's config builder (com.xw.repo:bubbleseekbar): the range, progress and
// section count the app sets, applied to the seek bar by build().
package com.xw.repo;

public class BubbleConfigBuilder {
    float min;
    float max;
    float progress;
    int sectionCount;
    private final BubbleSeekBar bubbleSeekBar;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        this.bubbleSeekBar = bubbleSeekBar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        this.progress = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public void build() {
        bubbleSeekBar.config(this);
    }
}
