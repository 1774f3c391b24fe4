/*
 * Component contract that injects dependencies into a QuickChipFeedbackBottomSheetFragment
 * instance.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view;

public interface FeedbackScreenComponent {
    void inject(QuickChipFeedbackBottomSheetFragment quickChipFeedbackBottomSheetFragment);
}
