package com.aa.swipe.challenges.challengeunlocked.view;

/**
 * Injects the members of a {@link ChallengeUnlockedBottomSheetFragment}.
 */
public interface ChallengeUnlockedInjector {

    /**
     * HiltChallengeUnlockedFragment casts its generated component to this type before calling it.
     */
    void injectChallengeUnlockedView(ChallengeUnlockedBottomSheetFragment view);
}
