package io.wondrous.sns.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The chat list's item animator; its durations are switched between a fast and a slow set as the
 * chat gets busier (ChatMessagesFragment.updateChatAnimationSpeed), so the setters chain.
 */
public class ChatItemAnimator extends DefaultItemAnimator {

    public ChatItemAnimator setAddDuration(int addDuration) {
        super.setAddDuration(addDuration);
        return this;
    }

    public ChatItemAnimator setRemoveDuration(int removeDuration) {
        super.setRemoveDuration(removeDuration);
        return this;
    }
}
