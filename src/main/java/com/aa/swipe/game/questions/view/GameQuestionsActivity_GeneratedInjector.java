/*
 * Hilt entry point installed in the activity component. Its one method performs member injection
 * into a given GameQuestionsActivity.
 */
package com.aa.swipe.game.questions.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameQuestionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameQuestionsActivity_GeneratedInjector {
  void injectGameQuestionsActivity(GameQuestionsActivity gameQuestionsActivity);
}
