/*
 * Component contract that injects dependencies into a FollowUpFeedbackBottomSheetFragment
 * instance.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view;

public interface FeedbackFragmentComponent {
    void inject(FollowUpFeedbackBottomSheetFragment followUpFeedbackBottomSheetFragment);
}
