/*
 * Hilt entry point installed in the activity component. Its one method performs member injection
 * into a given GameInterstitialActivity.
 */
package com.aa.swipe.game.interstitial.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameInterstitialActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameInterstitialActivity_GeneratedInjector {
  void injectGameInterstitialActivity(GameInterstitialActivity gameInterstitialActivity);
}
