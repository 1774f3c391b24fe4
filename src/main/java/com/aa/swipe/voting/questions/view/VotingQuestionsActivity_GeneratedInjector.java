/*
 * Entry point installed in the Hilt activity component. Its one method fills the injectable
 * members of a VotingQuestionsActivity and is called from Hilt_VotingQuestionsActivity.inject().
 */
package com.aa.swipe.voting.questions.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VotingQuestionsActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface VotingQuestionsActivity_GeneratedInjector {
    void injectVotingQuestionsActivity(VotingQuestionsActivity votingQuestionsActivity);
}
