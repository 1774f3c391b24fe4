/*
 * Activity-component entry point that Hilt_VotingGameWebActivity.inject() calls to fill the
 * injectable members of a VotingGameWebActivity.
 */
package com.aa.swipe.voting.web.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VotingGameWebActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface VotingGameWebActivity_GeneratedInjector {
    void injectVotingGameWebActivity(VotingGameWebActivity votingGameWebActivity);
}
