/*
 * Read-only settings for favorites tooltip prompts: an enable flag, trigger thresholds, prompt
 * limits and show durations, plus a built-in DEFAULT instance.
 */
package io.wondrous.sns.configurations;

import io.wondrous.sns.data.config.FavoritesTooltipConfigImpl;

public interface FavoritesTooltipConfig {
    /**
     * Arguments pass positionally to the implementation constructor; each 24 * 60 * 60 term
     * evaluates to 86400.
     */
    FavoritesTooltipConfig DEFAULT = new FavoritesTooltipConfigImpl(true, 0, 0, 300, 0, 20, 24 * 60 * 60, 20, 24 * 60 * 60, 20);

    boolean isPromptEnabled();
    int getLikesCountTrigger();
    int getGiftChanceTrigger();
    int getLikesChanceTrigger();
    int getWatchingDurationChanceTrigger();
    int getWatchingDurationLengthTrigger();
    int getMaximumPrompts();
    int getMaximumPromptsInterval();
    int getMaximumPromptsPerBroadcaster();

    default int getGiftShowDuration() {
       return 5;
    };

    default int getLikesShowDuration() {
        return 5;
    };

    default int getLongWatchingShowDuration() {
        return 5;
    };
}
