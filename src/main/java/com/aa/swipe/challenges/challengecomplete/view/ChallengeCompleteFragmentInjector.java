/*
 * Hook that InjectableChallengeCompleteFragment casts its own generatedComponent() to, then calls
 * once.
 */
package com.aa.swipe.challenges.challengecomplete.view;

public interface ChallengeCompleteFragmentInjector {
  void injectChallengeComplete(ChallengeCompleteFragment completeFragment);
}
