/*
 * Activity-component entry point that Hilt_VotingGameJumpActivity.inject() calls to fill the
 * injectable members of a VotingGameJumpActivity.
 */
package com.aa.swipe.voting.jump.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VotingGameJumpActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface VotingGameJumpActivity_GeneratedInjector {
    void injectVotingGameJumpActivity(VotingGameJumpActivity votingGameJumpActivity);
}
