/*
 * Entry point installed in the Hilt activity component.
 * Hilt_VotingGameInterstitialActivity.inject() calls its one method to fill the injectable members
 * of a VotingGameInterstitialActivity.
 */
package com.aa.swipe.voting.interstitial.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VotingGameInterstitialActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface VotingGameInterstitialActivity_GeneratedInjector {
    void injectVotingGameInterstitialActivity(VotingGameInterstitialActivity votingGameInterstitialActivity);
}
